/*
 * Supplies one dependency per instance, chosen by a fixed integer id. Ids 0, 4 and 5 fetch shared
 * instances through static accessors. Ids 1, 2, 3 and every other value read a field of the
 * DependencyBundle given at construction. Each value is passed to yb_2.b before it is returned.
 * Several providers can share one bundle and differ only by id.
 */
package app.dependencies;

import app.common.yb_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import le.g_2;

import pf.c_2;

import qf.d_2;

public final class DependencyProvider implements xi.a_2 {
    public final int providerId;
    public final DependencyBundle bundle;

    public DependencyProvider(DependencyBundle bundle, int providerId) {
        this.providerId = providerId;
        this.bundle = bundle;
    }

    @Override
    public final Object get() {
        // Example: providerId 3 returns bundle.primaryProvider, while 6, 7 or any negative id
        // falls through to the default branch and returns bundle.secondaryProvider.
        switch (providerId) {
            case 0: {
                zf.a_2 settings = zf.a_2.e();
                yb_2.b(settings);
                return settings;
            }
            case 1: {
                g_2 configuration = bundle.configuration;
                yb_2.b(configuration);
                return configuration;
            }
            case 2: {
                d_2 registry = bundle.registry;
                yb_2.b(registry);
                return registry;
            }
            case 3: {
                c_2 primaryProvider = bundle.primaryProvider;
                yb_2.b(primaryProvider);
                return primaryProvider;
            }
            case 4: {
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                yb_2.b(remoteConfigManager);
                return remoteConfigManager;
            }
            case 5: {
                SessionManager sessionManager = SessionManager.getInstance();
                yb_2.b(sessionManager);
                return sessionManager;
            }
            default: {
                c_2 secondaryProvider = bundle.secondaryProvider;
                yb_2.b(secondaryProvider);
                return secondaryProvider;
            }
        }
    }
}

/*
 * Final fields holding a configuration, a registry and two providers, which DependencyProvider
 * reads one at a time depending on its id.
 */
package app.dependencies;

import le.g_2;

import pf.c_2;

import qf.d_2;

public final class DependencyBundle {
    public final g_2 configuration;

    public final d_2 registry;

    public final c_2 primaryProvider;
    public final c_2 secondaryProvider;

    public DependencyBundle(
            g_2 configuration, d_2 registry, c_2 primaryProvider,
            c_2 secondaryProvider
    ) {
        this.configuration = configuration;
        this.registry = registry;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }
}

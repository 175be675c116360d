/*
 * Keeps one TransportBackend per name and creates each one lazily. An unknown name is resolved to
 * a CctBackendFactory through the lookup. That factory is given a BackendConfig made from the
 * shared config factory's context and clocks plus the name, and the result is cached in a map.
 */
package datatransport.backend;

import android.content.Context;

import app.bridge.ViewCompatUtil;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final BackendConfigFactory backendConfig;
    public final HashMap backends;
    public final ViewCompatUtil factoryLookup;

    public BackendRegistry(Context context, BackendConfigFactory config) {
        ViewCompatUtil lookup = new ViewCompatUtil(context);
        backends = new HashMap();
        factoryLookup = lookup;
        backendConfig = config;
    }

    // Backends are cached by name; null when no factory exists for the name.
    public final synchronized TransportBackend getOrCreateBackend(String name) {
        if (backends.containsKey(name)) {
            return (TransportBackend)backends.get(name);
        } else {
            CctBackendFactory factory = factoryLookup.getFactory(name);
            if (factory == null) {
                return null;
            } else {
                BackendConfigFactory configFactory = backendConfig;
                BackendConfig config = new BackendConfig(configFactory.context, configFactory.clock, configFactory.secondClock, name);
                TransportBackend backend = factory.create(config);
                backends.put(name, backend);
                return backend;
            }
        }
    }
}

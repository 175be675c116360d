/*
 * Builds one of two objects on each get() call from three value providers, picked by switchIndex:
 * 0 yields a BackendConfigFactory from a context and two clock sources, and any other value yields
 * an EventStoreHelper from a context, a name and a version.
 */
package datatransport.backend;

import android.content.Context;

import clock.ClockSource;

import eventstore.EventStoreHelper;

import factories.ProviderFactory;

import modules.ModuleProvider;

import providers.ValueProvider;

public final class BackendFactoryProvider implements ProviderFactory {
    // Selects which object get() builds.
    public final int switchIndex;
    public final ValueProvider contextProvider;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    public BackendFactoryProvider(ValueProvider contextProvider, ModuleProvider firstProvider, ModuleProvider secondProvider, int switchIndex) {
        this.switchIndex = switchIndex;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchIndex) {
            case 0:
                // The providers are queried anew on every call, so every call returns a new
                // instance.
                return new BackendConfigFactory((Context)this.contextProvider.get(), (ClockSource)this.firstProvider.get(), (ClockSource)this.secondProvider.get());
            default: {
                Context context = (Context)this.contextProvider.get();
                String name = (String)this.firstProvider.get();
                // The name comes from firstProvider and the version from secondProvider, and the
                // constructor takes them in the reverse order.
                int version = (Integer)this.secondProvider.get();
                return new EventStoreHelper(context, version, name);
            }
        }
    }
}

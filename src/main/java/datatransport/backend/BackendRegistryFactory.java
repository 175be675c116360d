/*
 * Builds a new BackendRegistry on each get() call from a context provider and a provider of the
 * shared BackendConfigFactory.
 */
package datatransport.backend;

import android.content.Context;

import factories.ConstantFactory;
import factories.ProviderFactory;

import providers.ValueProvider;

public final class BackendRegistryFactory implements ProviderFactory {
  public final ValueProvider contextProvider;
  public final ValueProvider backendFactoryProvider;

  public BackendRegistryFactory(ConstantFactory contextProvider, BackendFactoryProvider backendFactoryProvider) {
    this.contextProvider = contextProvider;
    this.backendFactoryProvider = backendFactoryProvider;
  }

  public final Object get() {
    // The second provider must yield a BackendConfigFactory, as switchIndex 0 does; any other
    // object throws ClassCastException here.
    return new BackendRegistry((Context)contextProvider.get(), (BackendConfigFactory)backendFactoryProvider.get());
  }
}

/*
 * Dagger factory for ServiceItemAdapter: every get or newInstance call returns a new adapter, and
 * create hands back the single factory kept in InstanceHolder.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import dagger.internal.Factory;

public final class ServiceItemAdapter_Factory implements Factory {
  @Override
  public ServiceItemAdapter get() {
    return newInstance();
  }

  public static ServiceItemAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static ServiceItemAdapter newInstance() {
    return new ServiceItemAdapter();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers building this factory until instance() first runs.
     */
    private static final ServiceItemAdapter_Factory INSTANCE = new ServiceItemAdapter_Factory();

    public static ServiceItemAdapter_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

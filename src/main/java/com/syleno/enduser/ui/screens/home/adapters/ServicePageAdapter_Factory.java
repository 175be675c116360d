/*
 * Dagger factory for ServicePageAdapter: get delegates to newInstance, which constructs a new
 * adapter, and create reuses one factory stored in InstanceHolder.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import dagger.internal.Factory;

public final class ServicePageAdapter_Factory implements Factory {
  @Override
  public ServicePageAdapter get() {
    return newInstance();
  }

  public static ServicePageAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static ServicePageAdapter newInstance() {
    return new ServicePageAdapter();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, when instance() is first called.
     */
    private static final ServicePageAdapter_Factory INSTANCE = new ServicePageAdapter_Factory();

    public static ServicePageAdapter_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

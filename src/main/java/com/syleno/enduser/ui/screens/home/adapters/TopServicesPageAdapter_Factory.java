/*
 * Dagger factory for TopServicesPageAdapter: get forwards to newInstance for a fresh adapter on
 * every call, and create returns the shared factory kept in InstanceHolder.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import dagger.internal.Factory;

public final class TopServicesPageAdapter_Factory implements Factory {
  @Override
  public TopServicesPageAdapter get() {
    return newInstance();
  }

  public static TopServicesPageAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static TopServicesPageAdapter newInstance() {
    return new TopServicesPageAdapter();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this field lazily and thread-safely on the first instance() call.
     */
    private static final TopServicesPageAdapter_Factory INSTANCE = new TopServicesPageAdapter_Factory();

    public static TopServicesPageAdapter_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

/*
 * Dagger factory for HomeVehicleSearchAdapter: get and newInstance each build a fresh adapter with
 * its no-argument constructor, while create returns one shared factory object.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import dagger.internal.Factory;

public final class HomeVehicleSearchAdapter_Factory implements Factory {
  @Override
  public HomeVehicleSearchAdapter get() {
    return newInstance();
  }

  public static HomeVehicleSearchAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static HomeVehicleSearchAdapter newInstance() {
    return new HomeVehicleSearchAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder, which JVM class initialization makes lazy and
     * thread-safe.
     */
    private static final HomeVehicleSearchAdapter_Factory INSTANCE = new HomeVehicleSearchAdapter_Factory();

    public static HomeVehicleSearchAdapter_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

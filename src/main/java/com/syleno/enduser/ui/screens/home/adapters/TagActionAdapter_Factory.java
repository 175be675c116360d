/*
 * Dagger factory for TagActionAdapter: get and newInstance create a new adapter on each call, and
 * create returns the one factory held by InstanceHolder.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import dagger.internal.Factory;

public final class TagActionAdapter_Factory implements Factory {
  @Override
  public TagActionAdapter get() {
    return newInstance();
  }

  public static TagActionAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static TagActionAdapter newInstance() {
    return new TagActionAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization of the holder creates this instance lazily and only once.
     */
    private static final TagActionAdapter_Factory INSTANCE = new TagActionAdapter_Factory();

    public static TagActionAdapter_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

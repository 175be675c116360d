/*
 * Dagger factory for TopServiceItemAdapter: each get or newInstance call constructs a new adapter,
 * while create always returns the same factory from InstanceHolder.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import dagger.internal.Factory;

public final class TopServiceItemAdapter_Factory implements Factory {
  @Override
  public TopServiceItemAdapter get() {
    return newInstance();
  }

  public static TopServiceItemAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static TopServiceItemAdapter newInstance() {
    return new TopServiceItemAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first touched by instance().
     */
    private static final TopServiceItemAdapter_Factory INSTANCE = new TopServiceItemAdapter_Factory();

    public static TopServiceItemAdapter_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}

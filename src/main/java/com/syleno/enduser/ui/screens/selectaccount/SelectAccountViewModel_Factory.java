/*
 * Creates SelectAccountViewModel, which takes no dependencies; create() returns one shared
 * factory, yet get() builds a new view model every time.
 */
package com.syleno.enduser.ui.screens.selectaccount;

import javax.inject.Provider;

public final class SelectAccountViewModel_Factory implements Provider {
  @Override
  public SelectAccountViewModel get() {
    return newInstance();
  }

  public static SelectAccountViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectAccountViewModel newInstance() {
    return new SelectAccountViewModel();
  }

  /**
   * The holder delays building the shared factory until create() first touches it, and class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final SelectAccountViewModel_Factory INSTANCE = new SelectAccountViewModel_Factory();
  }
}

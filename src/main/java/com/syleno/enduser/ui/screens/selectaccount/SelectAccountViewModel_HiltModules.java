/*
 * Holds two non-instantiable modules for SelectAccountViewModel: one binds it as a ViewModel, one
 * supplies its fully qualified class name.
 */
package com.syleno.enduser.ui.screens.selectaccount;

import androidx.lifecycle.ViewModel;

public final class SelectAccountViewModel_HiltModules {
  private SelectAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SelectAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The literal must be edited by hand if the class is renamed or moved.
     */
    public static String provide() {
      return "com.syleno.enduser.ui.screens.selectaccount.SelectAccountViewModel";
    }
  }
}

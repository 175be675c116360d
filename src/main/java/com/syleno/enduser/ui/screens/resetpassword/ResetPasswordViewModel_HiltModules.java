/*
 * Holds two non-instantiable modules for ResetPasswordViewModel: one binds it as a ViewModel, one
 * supplies its fully qualified class name.
 */
package com.syleno.enduser.ui.screens.resetpassword;

import androidx.lifecycle.ViewModel;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The literal must be edited by hand if the class is renamed or moved.
     */
    public static String provide() {
      return "com.syleno.enduser.ui.screens.resetpassword.ResetPasswordViewModel";
    }
  }
}

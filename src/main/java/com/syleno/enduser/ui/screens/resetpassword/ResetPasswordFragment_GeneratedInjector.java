/*
 * Declares the call that injects dependencies into one ResetPasswordFragment.
 */
package com.syleno.enduser.ui.screens.resetpassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}

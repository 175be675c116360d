/*
 * Declares the call that injects dependencies into one SelectAccountFragment.
 */
package com.syleno.enduser.ui.screens.selectaccount;

public interface SelectAccountFragment_GeneratedInjector {
  void injectSelectAccountFragment(SelectAccountFragment selectAccountFragment);
}

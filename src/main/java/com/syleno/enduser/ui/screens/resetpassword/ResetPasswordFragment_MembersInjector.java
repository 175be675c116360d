/*
 * Fills a ResetPasswordFragment's callManager and preferencesManager fields from two providers.
 * injectMembers reads each provider once per call and writes the values straight into the
 * fragment, while the static helpers set a single field from a value the caller already holds.
 */
package com.syleno.enduser.ui.screens.resetpassword;

import call.CallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import preferences.PreferencesManager;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<CallManager> callManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ResetPasswordFragment_MembersInjector(Provider<CallManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<CallManager> callManagerProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new ResetPasswordFragment_MembersInjector(callManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Each call asks the providers again, so whether the fragment shares an instance depends on
    // how each provider was bound.
    injectCallManager(instance, callManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectCallManager(ResetPasswordFragment instance, CallManager callManager) {
    // Direct field assignment needs the fragment's field to be visible from this package, not
    // private.
    instance.callManager = callManager;
  }

  public static void injectPreferencesManager(ResetPasswordFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

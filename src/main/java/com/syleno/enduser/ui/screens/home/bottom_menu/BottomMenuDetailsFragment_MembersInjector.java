/*
 * Fills the injected fields of a BottomMenuDetailsFragment from three Dagger providers:
 * injectMembers pulls one value from each provider and assigns the navigator, the auth preferences
 * and the tag action adapter, the last through a static helper that can also be called on its own.
 */
package com.syleno.enduser.ui.screens.home.bottom_menu;

import com.syleno.enduser.ui.screens.home.adapters.TagActionAdapter;

import dagger.MembersInjector;

import app.ui.navigation.Navigator;

import app.preferences.AuthPreferences;

import dagger.internal.Provider;

public final class BottomMenuDetailsFragment_MembersInjector implements MembersInjector {
  private final Provider preferencesManagerProvider;
  private final Provider callManagerProvider;
  private final Provider tagActionAdapterProvider;

  /**
   * Arguments come in the order call manager, preferences manager, tag adapter, and create passes
   * them in that same order; swapping two providers would make the casts in injectMembers fail.
   */
  public BottomMenuDetailsFragment_MembersInjector(
      Provider callManagerProvider, Provider preferencesManagerProvider,
      Provider tagActionAdapterProvider) {
    this.callManagerProvider = callManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.tagActionAdapterProvider = tagActionAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((BottomMenuDetailsFragment) instance);
  }

  public void injectMembers(BottomMenuDetailsFragment instance) {
    // Each provider is asked anew on every injection, so whether the fragment gets a shared or a
    // new object depends on that provider.
    instance.callManager = (Navigator) callManagerProvider.get();
    instance.preferencesManager = (AuthPreferences) preferencesManagerProvider.get();
    injectTagActionAdapter(instance, (TagActionAdapter) tagActionAdapterProvider.get());
  }

  public static MembersInjector create(Provider callManagerProvider,
      Provider preferencesManagerProvider, Provider tagActionAdapterProvider) {
    return new BottomMenuDetailsFragment_MembersInjector(callManagerProvider, preferencesManagerProvider, tagActionAdapterProvider);
  }

  public static void injectTagActionAdapter(BottomMenuDetailsFragment instance,
      TagActionAdapter tagActionAdapter) {
    instance.tagActionAdapter = tagActionAdapter;
  }
}

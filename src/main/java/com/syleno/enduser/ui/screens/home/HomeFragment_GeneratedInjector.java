package com.syleno.enduser.ui.screens.home;

/**
 * The injector Hilt_HomeFragment casts its fragment component to.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

package com.syleno.enduser.ui.screens.home;

/**
 * The injector Hilt_HomeActivity casts its activity component to.
 */
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

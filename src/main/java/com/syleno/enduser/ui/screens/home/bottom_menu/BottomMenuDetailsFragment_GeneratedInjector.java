package com.syleno.enduser.ui.screens.home.bottom_menu;

/**
 * The injector Hilt_BottomMenuDetailsFragment casts its fragment component to.
 */
public interface BottomMenuDetailsFragment_GeneratedInjector {
  void injectBottomMenuDetailsFragment(BottomMenuDetailsFragment bottomMenuDetailsFragment);
}

package com.syleno.enduser.app.common;

/**
 * The application's injector: Hilt_Commons casts the app component to this before onCreate.
 */
public interface InfoDialogs {
  void injectCommons(Commons commons);
}

/*
 * Application base that builds the app's dependency component when asked and injects the Commons
 * application through it. The component is built from an ApplicationContextModule wrapping this
 * instance, and generatedComponent() reads it through the single componentManager.
 */
package com.syleno.enduser.app.common;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_Commons extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        // The manager invokes this supplier to build the component, passing this application in as
        // its context.
        @Override
        public Object get() {
          return DaggerCommonsComponent.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_Commons.this))
                  .build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((InfoDialogs) generatedComponent()).injectCommons((Commons) UnsafeCasts.unsafeCast(this));
    // Injection comes before super.onCreate(), so injected fields are already set when the rest of
    // startup runs.
    super.onCreate();
  }
}

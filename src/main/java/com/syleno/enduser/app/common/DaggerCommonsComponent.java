package com.syleno.enduser.app.common;

import app.base.AppComponent;
import app.hilt.HiltModule;
import app.notifications.NotificationHelper;

import appcontext.AppContextModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Builds the application component, app.base.AppComponent, for Hilt_Commons. The application
 * context module is required; the two other modules hold no state and are created here.
 */
public final class DaggerCommonsComponent {
  private DaggerCommonsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(new AppContextModule(applicationContextModule), new NotificationHelper(), new HiltModule());
    }
  }
}

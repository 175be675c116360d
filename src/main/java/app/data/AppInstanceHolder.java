/*
 * Construction looks up the InstanceProvider instance for the application and passes it to a
 * non-null check; the constructor stores nothing.
 */
package app.data;

import android.app.Application;

import app.preferences.AuthPreferences;

import checks.Checks;
import provider.InstanceProvider;

public final class AppInstanceHolder {

    public static AppInstanceHolder instance;

    public AppInstanceHolder(Application application, AuthPreferences authPreferences) {
        Checks.checkExpressionValueIsNotNull("getInstance(application)", InstanceProvider.getInstance(application));
    }
}

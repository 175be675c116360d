/*
 * Each get() builds a new LicensesRenewalAdapter from the app-wide preferences. FragmentComponent
 * wraps this in DoubleCheck, so one adapter exists per fragment component.
 */
package app.base;

import dagger.internal.Provider;
import app.licenses.LicensesRenewalAdapter;
import app.preferences.AuthPreferences;

public final class PreferencesProvider implements Provider {
    public final AppComponent singletonComponent;

    public PreferencesProvider(final AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final Object get() {
        return new LicensesRenewalAdapter(
                (AuthPreferences) singletonComponent.preferenceManagerProvider.get()
        );
    }
}

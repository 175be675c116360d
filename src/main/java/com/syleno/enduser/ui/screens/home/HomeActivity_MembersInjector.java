/*
 * Fills three fields of a HomeActivity from providers. The constructor or create stores the
 * providers. Each injectMembers call asks every provider for a value and assigns it. The database
 * goes through the static injectMDatabase helper, which can also set that field on its own.
 */
package com.syleno.enduser.ui.screens.home;

import app.ui.navigation.Navigator;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import dagger.MembersInjector;

import app.preferences.AuthPreferences;

import dagger.internal.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector {
    /**
     * Its value is cast to Navigator and stored in the callManager field.
     */
    private final Provider callManagerProvider;
    /**
     * Its value is cast to AuthPreferences and stored in preferencesManager.
     */
    private final Provider preferencesManagerProvider;
    private final Provider mDatabaseProvider;

    /**
     * All three parameters are Provider and are matched by position only. Swapped
     * arguments compile and fail with ClassCastException at injection.
     */
    public HomeActivity_MembersInjector(Provider callManagerProvider,
            Provider preferencesManagerProvider, Provider mDatabaseProvider) {
        this.callManagerProvider = callManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.mDatabaseProvider = mDatabaseProvider;
    }

    public static MembersInjector create(Provider callManagerProvider,
            Provider preferencesManagerProvider, Provider mDatabaseProvider) {
        return new HomeActivity_MembersInjector(callManagerProvider, preferencesManagerProvider, mDatabaseProvider);
    }

    public static void injectMDatabase(HomeActivity activity, SylenoDatabase mDatabase) {
        activity.mDatabase = mDatabase;
    }

    public void injectMembers(Object instance) {
        // The untyped overload casts first, so anything but a HomeActivity throws
        // ClassCastException before any field is set.
        injectMembers((HomeActivity) instance);
    }

    public void injectMembers(HomeActivity activity) {
        // get runs again on every injection, so whether two activities share an object depends on
        // how each provider is bound.
        activity.callManager = (Navigator) callManagerProvider.get();
        activity.preferencesManager = (AuthPreferences) preferencesManagerProvider.get();
        // If an earlier provider throws, this line is never reached and the database field stays
        // unset.
        injectMDatabase(activity, (SylenoDatabase) mDatabaseProvider.get());
    }
}

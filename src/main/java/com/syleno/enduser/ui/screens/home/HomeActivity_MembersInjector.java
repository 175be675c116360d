package com.syleno.enduser.ui.screens.home;

import calls.CallManager;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import injection.MemberInjector;

import preferences.PreferencesManager;

import providers.InstanceProvider;

/**
 * Fills HomeActivity's injected fields from three providers. Every injectMembers call asks each
 * provider again.
 */
public final class HomeActivity_MembersInjector implements MemberInjector {
    private final InstanceProvider callManagerProvider;
    private final InstanceProvider preferencesManagerProvider;
    private final InstanceProvider mDatabaseProvider;

    /**
     * All three parameters are InstanceProvider and are matched by position only. Swapped
     * arguments compile and fail with ClassCastException at injection.
     */
    public HomeActivity_MembersInjector(InstanceProvider callManagerProvider,
            InstanceProvider preferencesManagerProvider, InstanceProvider mDatabaseProvider) {
        this.callManagerProvider = callManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.mDatabaseProvider = mDatabaseProvider;
    }

    public static MemberInjector create(InstanceProvider callManagerProvider,
            InstanceProvider preferencesManagerProvider, InstanceProvider mDatabaseProvider) {
        return new HomeActivity_MembersInjector(callManagerProvider, preferencesManagerProvider, mDatabaseProvider);
    }

    /**
     * Sets only mDatabase, for callers that inject that field alone.
     */
    public static void injectMDatabase(HomeActivity activity, SylenoDatabase mDatabase) {
        activity.mDatabase = mDatabase;
    }

    public void injectMembers(Object instance) {
        // Any instance that is not a HomeActivity throws ClassCastException.
        injectMembers((HomeActivity) instance);
    }

    public void injectMembers(HomeActivity activity) {
        activity.callManager = (CallManager) callManagerProvider.get();
        activity.preferencesManager = (PreferencesManager) preferencesManagerProvider.get();
        injectMDatabase(activity, (SylenoDatabase) mDatabaseProvider.get());
    }
}

package com.syleno.enduser.ui.screens.home;

import calls.CallManager;

import com.syleno.enduser.persistency.database.SylenoDatabase;
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchAdapter;
import com.syleno.enduser.ui.screens.home.adapters.ServicePageAdapter;
import com.syleno.enduser.ui.screens.home.adapters.TopServicesPageAdapter;

import injection.MemberInjector;

import notifications.AppNotificationManager;

import preferences.PreferencesManager;

import providers.InstanceProvider;

/**
 * Fills HomeFragment's seven injected fields, one provider per field. Every injectMembers call
 * asks each provider again.
 */
public final class HomeFragment_MembersInjector implements MemberInjector {
    private final InstanceProvider callManagerProvider;
    private final InstanceProvider preferencesManagerProvider;
    private final InstanceProvider servicesAdapterProvider;
    private final InstanceProvider mSearchAdapterProvider;
    private final InstanceProvider topServicesPageAdapterProvider;
    private final InstanceProvider mDatabaseProvider;
    private final InstanceProvider appNotificationManagerProvider;

    /**
     * All parameters share the type InstanceProvider, so swapped arguments still compile. The
     * mistake shows only as a ClassCastException in injectMembers. It goes unnoticed when both
     * providers return compatible types.
     */
    public HomeFragment_MembersInjector(
            InstanceProvider callManagerProvider,
            InstanceProvider preferencesManagerProvider,
            InstanceProvider servicesAdapterProvider,
            InstanceProvider mSearchAdapterProvider,
            InstanceProvider topServicesPageAdapterProvider,
            InstanceProvider mDatabaseProvider,
            InstanceProvider appNotificationManagerProvider
    ) {
        this.callManagerProvider = callManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.servicesAdapterProvider = servicesAdapterProvider;

        this.mSearchAdapterProvider = mSearchAdapterProvider;
        this.topServicesPageAdapterProvider = topServicesPageAdapterProvider;

        this.mDatabaseProvider = mDatabaseProvider;
        this.appNotificationManagerProvider = appNotificationManagerProvider;
    }

    /**
     * Passes the arguments straight through in the constructor's order.
     */
    public static MemberInjector create(
            InstanceProvider callManagerProvider,
            InstanceProvider preferencesManagerProvider,
            InstanceProvider servicesAdapterProvider,
            InstanceProvider mSearchAdapterProvider,
            InstanceProvider topServicesPageAdapterProvider,
            InstanceProvider mDatabaseProvider,
            InstanceProvider appNotificationManagerProvider
    ) {
        return new HomeFragment_MembersInjector(callManagerProvider, preferencesManagerProvider,
                servicesAdapterProvider, mSearchAdapterProvider,
                topServicesPageAdapterProvider, mDatabaseProvider,
                appNotificationManagerProvider
        );
    }

    /**
     * These static setters let one field be set without involving the other providers.
     */
    public static void injectAppNotificationManager(HomeFragment fragment,
            AppNotificationManager appNotificationManager) {
        fragment.appNotificationManager = appNotificationManager;
    }

    public static void injectMDatabase(HomeFragment fragment, SylenoDatabase mDatabase) {
        fragment.mDatabase = mDatabase;
    }

    public static void injectMSearchAdapter(HomeFragment fragment, HomeVehicleSearchAdapter mSearchAdapter) {
        fragment.mSearchAdapter = mSearchAdapter;
    }

    public static void injectServicesAdapter(HomeFragment fragment, ServicePageAdapter servicesAdapter) {
        fragment.servicesAdapter = servicesAdapter;
    }

    public static void injectTopServicesPageAdapter(HomeFragment fragment,
            TopServicesPageAdapter topServicesPageAdapter) {
        fragment.topServicesPageAdapter = topServicesPageAdapter;
    }

    public void injectMembers(Object instance) {
        // Any instance that is not a HomeFragment throws ClassCastException.
        injectMembers((HomeFragment) instance);
    }

    public void injectMembers(HomeFragment fragment) {
        // Fields are set in this order. If a provider throws, the fields before it stay set and
        // the rest keep their earlier values.
        fragment.callManager = (CallManager) callManagerProvider.get();
        fragment.preferencesManager = (PreferencesManager) preferencesManagerProvider.get();
        injectServicesAdapter(fragment, (ServicePageAdapter) servicesAdapterProvider.get());
        injectMSearchAdapter(fragment, (HomeVehicleSearchAdapter) mSearchAdapterProvider.get());
        injectTopServicesPageAdapter(fragment, (TopServicesPageAdapter) topServicesPageAdapterProvider.get());
        injectMDatabase(fragment, (SylenoDatabase) mDatabaseProvider.get());
        injectAppNotificationManager(fragment, (AppNotificationManager) appNotificationManagerProvider.get());
    }
}

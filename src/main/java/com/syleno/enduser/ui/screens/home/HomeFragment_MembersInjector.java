/*
 * Fills seven fields of a HomeFragment from providers. The constructor or create stores one
 * provider per field in a fixed order. injectMembers asks each provider once per call and assigns
 * the result: directly for the Navigator and AuthPreferences fields, and through the static inject
 * helpers for the three adapters, the database and the AppConfig. The helpers also let a single
 * field be set on its own, without the providers.
 */
package com.syleno.enduser.ui.screens.home;

import app.ui.navigation.Navigator;

import com.syleno.enduser.persistency.database.SylenoDatabase;
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchAdapter;
import com.syleno.enduser.ui.screens.home.adapters.ServicePageAdapter;
import com.syleno.enduser.ui.screens.home.adapters.TopServicesPageAdapter;

import dagger.MembersInjector;

import app.messaging.AppConfig;

import app.preferences.AuthPreferences;

import dagger.internal.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector {
    /**
     * Its value is cast to Navigator and stored in callManager.
     */
    private final Provider callManagerProvider;
    /**
     * Its value is cast to AuthPreferences and stored in preferencesManager.
     */
    private final Provider preferencesManagerProvider;
    private final Provider servicesAdapterProvider;
    private final Provider mSearchAdapterProvider;
    private final Provider topServicesPageAdapterProvider;
    private final Provider mDatabaseProvider;
    /**
     * Its value is cast to AppConfig and stored in the appNotificationManager field.
     */
    private final Provider appNotificationManagerProvider;

    /**
     * All parameters share the type Provider, so swapped arguments still compile. The
     * mistake shows only as a ClassCastException in injectMembers. It goes unnoticed when both
     * providers return compatible types.
     */
    public HomeFragment_MembersInjector(
            Provider callManagerProvider,
            Provider preferencesManagerProvider,
            Provider servicesAdapterProvider,
            Provider mSearchAdapterProvider,
            Provider topServicesPageAdapterProvider,
            Provider mDatabaseProvider,
            Provider appNotificationManagerProvider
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
     * Forwards its arguments unchanged to the constructor, so the two parameter orders must stay
     * identical.
     */
    public static MembersInjector create(
            Provider callManagerProvider,
            Provider preferencesManagerProvider,
            Provider servicesAdapterProvider,
            Provider mSearchAdapterProvider,
            Provider topServicesPageAdapterProvider,
            Provider mDatabaseProvider,
            Provider appNotificationManagerProvider
    ) {
        return new HomeFragment_MembersInjector(callManagerProvider, preferencesManagerProvider,
                servicesAdapterProvider, mSearchAdapterProvider,
                topServicesPageAdapterProvider, mDatabaseProvider,
                appNotificationManagerProvider
        );
    }

    /**
     * Each static helper writes one field directly, so these fields must stay visible to classes
     * in this package.
     */
    public static void injectAppNotificationManager(HomeFragment fragment,
            AppConfig appNotificationManager) {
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

    /**
     * Casts first, so anything but a HomeFragment throws ClassCastException before any field is
     * set.
     */
    public void injectMembers(Object instance) {
        injectMembers((HomeFragment) instance);
    }

    /**
     * Fields are set in provider order. If one get or cast throws, the fields before it keep their
     * new values and the rest keep their old ones.
     */
    public void injectMembers(HomeFragment fragment) {
        fragment.callManager = (Navigator) callManagerProvider.get();
        fragment.preferencesManager = (AuthPreferences) preferencesManagerProvider.get();
        // A fresh get on each injection means two fragments share an adapter only when the
        // provider's binding returns the same instance.
        injectServicesAdapter(fragment, (ServicePageAdapter) servicesAdapterProvider.get());
        injectMSearchAdapter(fragment, (HomeVehicleSearchAdapter) mSearchAdapterProvider.get());
        injectTopServicesPageAdapter(fragment, (TopServicesPageAdapter) topServicesPageAdapterProvider.get());
        injectMDatabase(fragment, (SylenoDatabase) mDatabaseProvider.get());
        injectAppNotificationManager(fragment, (AppConfig) appNotificationManagerProvider.get());
    }
}

/*
 * Builds HomeViewModel instances from fourteen providers. create and the constructor store the
 * providers in a fixed order. get asks each provider for its current value and casts it to the
 * type newInstance expects. It then passes all fourteen in the same order to newInstance, which
 * calls the HomeViewModel constructor. newInstance can also be called directly when the
 * dependencies are already at hand, skipping the providers.
 */
package com.syleno.enduser.ui.screens.home;

import android.app.Application;

import notifications.AppNotificationManager;

import preferences.PreferencesManager;

import providers.InstanceProvider;

import remoteconfig.RemoteConfig;

import app.data.ActivityFeedRepository;
import repositories.AlertsRepository;
import app.data.FleetListRepository;
import app.data.HomeRepository;
import repositories.MapComponentsRepository;
import repositories.MarketingRepository;
import repositories.ProtectorRepository;
import repositories.ServicesRepository;
import repositories.SurveyRepository;
import repositories.TripsRepository;

public final class HomeViewModel_Factory implements InstanceProvider {
    /**
     * Supplies the Application, passed first to the view model.
     */
    private final InstanceProvider mApplicationProvider;
    private final InstanceProvider mapComponentsRepositoryProvider;
    private final InstanceProvider servicesRepositoryProvider;
    private final InstanceProvider mSurveyRepositoryProvider;
    private final InstanceProvider mFleetListRepositoryProvider;
    private final InstanceProvider mProtectorRepositoryProvider;
    private final InstanceProvider mAlertsRepositoryProvider;
    private final InstanceProvider mActivityFeedRepositoryProvider;
    private final InstanceProvider mHomeRepositoryProvider;
    private final InstanceProvider marketingRepositoryProvider;
    /**
     * Its value is cast to PreferencesManager in get, a different type from the AuthPreferences
     * the home injectors store in their preferencesManager fields.
     */
    private final InstanceProvider preferencesManagerProvider;
    private final InstanceProvider remoteConfigProvider;
    /**
     * Its value is cast to AppNotificationManager in get, while the home fragment's field of the
     * same name receives an AppConfig.
     */
    private final InstanceProvider appNotificationManagerProvider;
    private final InstanceProvider mTripsRepositoryProvider;

    /**
     * Every parameter has the same type, so only position ties a provider to its dependency. This
     * order must match the call in create and the argument order get passes to newInstance; a swap
     * shows up as a ClassCastException in get, or not at all when both values pass both casts.
     */
    public HomeViewModel_Factory(InstanceProvider mApplicationProvider,
            InstanceProvider mapComponentsRepositoryProvider, InstanceProvider servicesRepositoryProvider,
            InstanceProvider mSurveyRepositoryProvider, InstanceProvider mFleetListRepositoryProvider,
            InstanceProvider mProtectorRepositoryProvider, InstanceProvider mAlertsRepositoryProvider,
            InstanceProvider mActivityFeedRepositoryProvider, InstanceProvider mHomeRepositoryProvider,
            InstanceProvider marketingRepositoryProvider, InstanceProvider preferencesManagerProvider,
            InstanceProvider remoteConfigProvider, InstanceProvider appNotificationManagerProvider,
            InstanceProvider mTripsRepositoryProvider) {
        this.mApplicationProvider = mApplicationProvider;
        this.mapComponentsRepositoryProvider = mapComponentsRepositoryProvider;
        this.servicesRepositoryProvider = servicesRepositoryProvider;
        this.mSurveyRepositoryProvider = mSurveyRepositoryProvider;
        this.mFleetListRepositoryProvider = mFleetListRepositoryProvider;
        this.mProtectorRepositoryProvider = mProtectorRepositoryProvider;
        this.mAlertsRepositoryProvider = mAlertsRepositoryProvider;
        this.mActivityFeedRepositoryProvider = mActivityFeedRepositoryProvider;
        this.mHomeRepositoryProvider = mHomeRepositoryProvider;
        this.marketingRepositoryProvider = marketingRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.appNotificationManagerProvider = appNotificationManagerProvider;
        this.mTripsRepositoryProvider = mTripsRepositoryProvider;
    }

    /**
     * Forwards its arguments unchanged and in the same order to the constructor.
     */
    public static HomeViewModel_Factory create(InstanceProvider mApplicationProvider,
            InstanceProvider mapComponentsRepositoryProvider, InstanceProvider servicesRepositoryProvider,
            InstanceProvider mSurveyRepositoryProvider, InstanceProvider mFleetListRepositoryProvider,
            InstanceProvider mProtectorRepositoryProvider, InstanceProvider mAlertsRepositoryProvider,
            InstanceProvider mActivityFeedRepositoryProvider, InstanceProvider mHomeRepositoryProvider,
            InstanceProvider marketingRepositoryProvider, InstanceProvider preferencesManagerProvider,
            InstanceProvider remoteConfigProvider, InstanceProvider appNotificationManagerProvider,
            InstanceProvider mTripsRepositoryProvider) {
        return new HomeViewModel_Factory(mApplicationProvider, mapComponentsRepositoryProvider,
                servicesRepositoryProvider, mSurveyRepositoryProvider, mFleetListRepositoryProvider,
                mProtectorRepositoryProvider, mAlertsRepositoryProvider, mActivityFeedRepositoryProvider,
                mHomeRepositoryProvider, marketingRepositoryProvider, preferencesManagerProvider,
                remoteConfigProvider, appNotificationManagerProvider, mTripsRepositoryProvider);
    }

    /**
     * Each call builds a new HomeViewModel; nothing here caches or reuses an instance.
     */
    public static HomeViewModel newInstance(Application application,
            MapComponentsRepository mapComponentsRepository, ServicesRepository servicesRepository,
            SurveyRepository surveyRepository, FleetListRepository fleetListRepository,
            ProtectorRepository protectorRepository, AlertsRepository alertsRepository,
            ActivityFeedRepository activityFeedRepository, HomeRepository homeRepository,
            MarketingRepository marketingRepository, PreferencesManager preferencesManager,
            RemoteConfig remoteConfig, AppNotificationManager appNotificationManager,
            TripsRepository tripsRepository) {
        return new HomeViewModel(application, mapComponentsRepository, servicesRepository, surveyRepository,
                fleetListRepository, protectorRepository, alertsRepository, activityFeedRepository, homeRepository,
                marketingRepository, preferencesManager, remoteConfig, appNotificationManager, tripsRepository);
    }

    @Override
    public HomeViewModel get() {
        // Arguments are evaluated left to right, so each provider's get runs once per call in
        // field order. If any get or cast throws, no view model is built and the later providers
        // are not asked.
        return newInstance((Application) mApplicationProvider.get(),
                (MapComponentsRepository) mapComponentsRepositoryProvider.get(),
                (ServicesRepository) servicesRepositoryProvider.get(),
                (SurveyRepository) mSurveyRepositoryProvider.get(),
                (FleetListRepository) mFleetListRepositoryProvider.get(),
                (ProtectorRepository) mProtectorRepositoryProvider.get(),
                (AlertsRepository) mAlertsRepositoryProvider.get(),
                (ActivityFeedRepository) mActivityFeedRepositoryProvider.get(),
                (HomeRepository) mHomeRepositoryProvider.get(),
                (MarketingRepository) marketingRepositoryProvider.get(),
                (PreferencesManager) preferencesManagerProvider.get(),
                (RemoteConfig) remoteConfigProvider.get(),
                (AppNotificationManager) appNotificationManagerProvider.get(),
                (TripsRepository) mTripsRepositoryProvider.get());
    }
}

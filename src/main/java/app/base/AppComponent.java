/*
 * Holds the application-wide object graph. The constructor stores three modules and then gives
 * each binding a Provider field, passing itself along so each provider can reach the other fields
 * and modules. Dependencies between bindings are resolved by providers calling each other through
 * these fields. Hilt also uses the component as its application-level entry point. It hands out
 * builders for activity-retained and service components, and each of those keeps a reference back
 * to this instance.
 */
package app.base;

import app.hilt.HiltModule;
import app.notifications.NotificationHelper;

import appcontext.AppContextModule;

import android.app.Service;

import com.syleno.enduser.app.common.Commons;
import com.syleno.enduser.app.common.InfoDialogs;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import providers.SwitchingProviders;

import receiver.connectivity.ConnectivityComponent;

public final class AppComponent implements InfoDialogs,
        ConnectivityComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Source of the Context, and through ApplicationModule of the Application, that
     * ServiceProvider's cases read when they need one. It is set once in the constructor.
     */
    public final AppContextModule appContextModule;
    /**
     * Always the same object as this. It is what every provider and child-component builder
     * receives, so all of them share one component.
     */
    public final AppComponent self;
    /**
     * Read by most repository cases in ServiceProvider, which only dereference it to fail fast
     * when it is null.
     */
    public final HiltModule hiltModule;
    /**
     * Typed NotificationHelper. ServiceProvider's case 4 only dereferences it as a null check
     * before building its object.
     */
    public final NotificationHelper appModule;
    /**
     * Provider fields are not final because initialize assigns them, and a final field may only be
     * assigned directly in a constructor or initializer. sessionHolderProvider is the only one
     * built here from ServiceProvider.
     */
    public Provider sessionHolderProvider;
    /**
     * Read by almost every case in ServiceProvider and cast there to AuthPreferences.
     */
    public Provider preferenceManagerProvider;
    public Provider navigatorProvider;
    /**
     * Cases 25 and 28 of ServiceProvider read this field and cast its value to the Room database
     * type that case 3 builds.
     */
    public Provider sylenoDatabaseProvider;
    public Provider appNotificationManagerProvider;
    public Provider remoteConfigProvider;
    public Provider okHttpClientProvider;
    public Provider gsonProvider;
    /**
     * Nearly every repository case in ServiceProvider reads this field and casts it to JsonRpcApi,
     * the type case 7 builds.
     */
    public Provider generalServiceCallProvider;
    public Provider activityFeedRepositoryProvider;
    public Provider deviceManagerProvider;
    public Provider fleetRepositoryProvider;
    public Provider syncServiceProvider;
    public Provider countryRepositoryProvider;
    public Provider vehicleRepositoryProvider;
    public Provider alertRepositoryProvider;
    public Provider contactRepositoryProvider;
    public Provider tripRepositoryProvider;
    public Provider registrationRepositoryProvider;
    public Provider geofenceRepositoryProvider;
    public Provider norleTroRepositoryProvider;
    public Provider homeRepositoryProvider;
    public Provider surveyRepositoryProvider;
    public Provider feedRepositoryProvider;
    public Provider productServiceRepositoryProvider;
    public Provider marketingRepositoryProvider;
    public Provider obbelorRepositoryProvider;
    public Provider obbelorStatusRepositoryProvider;
    public Provider loginRepositoryProvider;
    public Provider lanleNiaRepositoryProvider;
    public Provider carbonFootprintRepositoryProvider;
    public Provider profileRepositoryProvider;
    public Provider reportRepositoryProvider;
    public Provider preferencesRepositoryProvider;
    public Provider startPreventRepositoryProvider;
    public Provider tourRepositoryProvider;
    public Provider serviceAvailabilityRepositoryProvider;
    public Provider cameraRepositoryProvider;
    public Provider alertSettingsRepositoryProvider;

    /**
     * The module fields are stored before initialize runs, so the component is complete by the
     * time any provider could read it.
     */
    public AppComponent(final AppContextModule appContextModule, final NotificationHelper appModule, final HiltModule hiltModule) {
        // self must be set first. initialize passes self to every provider, and assigning it later
        // would hand each of them null.
        self = this;
        this.appContextModule = appContextModule;
        this.appModule = appModule;
        this.hiltModule = hiltModule;
        this.initialize(appContextModule, appModule, hiltModule);
    }

    /**
     * Wires every Provider field to an index. It runs once from the constructor and calls no
     * provider's get().
     */
    private void initialize(final AppContextModule appContextModule, final NotificationHelper appModule, final HiltModule hiltModule) {
        // ServiceProvider.get() builds a new object on every call for index 0, which is why the
        // result is wrapped below.
        final ServiceProvider serviceProvider = new ServiceProvider(self, 0);
        final Provider provider = serviceProvider;
        Object wrapped;
        // only wrap when the provider does not already cache its value
        if (!(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)) {
            // SingleCheck keeps the first object its get() returns and hands that same object back
            // afterwards. serviceProvider is always a new ServiceProvider here, so this branch is
            // the one taken.
            wrapped = SingleCheck.provider(serviceProvider);
        }
        else {
            wrapped = serviceProvider;
        }
        this.sessionHolderProvider = (Provider) wrapped;
        // Field order and index order don't match: preferences is 2, the navigator 1, the HTTP
        // client 8, the JSON engine 9, the API 7 and activityFeedRepositoryProvider 6.
        // Providers read component fields only inside get(), so this order is free as long as no
        // get() runs before initialize returns.
        this.preferenceManagerProvider = SwitchingProviders.create(self, 2);
        this.navigatorProvider = SwitchingProviders.create(self, 1);
        // Indices must stay in step with ServiceProvider.get(). For example, case 25 casts
        // sylenoDatabaseProvider.get() to the database type that case 3 builds, so moving index 3
        // would break that cast.
        this.sylenoDatabaseProvider = SwitchingProviders.create(self, 3);
        this.appNotificationManagerProvider = SwitchingProviders.create(self, 4);
        this.remoteConfigProvider = SwitchingProviders.create(self, 5);
        this.okHttpClientProvider = SwitchingProviders.create(self, 8);
        this.gsonProvider = SwitchingProviders.create(self, 9);
        this.generalServiceCallProvider = SwitchingProviders.create(self, 7);
        this.activityFeedRepositoryProvider = SwitchingProviders.create(self, 6);
        this.deviceManagerProvider = SwitchingProviders.create(self, 10);
        this.fleetRepositoryProvider = SwitchingProviders.create(self, 11);
        this.syncServiceProvider = SwitchingProviders.create(self, 12);
        this.countryRepositoryProvider = SwitchingProviders.create(self, 13);
        this.vehicleRepositoryProvider = SwitchingProviders.create(self, 14);
        this.alertRepositoryProvider = SwitchingProviders.create(self, 15);
        this.contactRepositoryProvider = SwitchingProviders.create(self, 16);
        this.tripRepositoryProvider = SwitchingProviders.create(self, 17);
        this.registrationRepositoryProvider = SwitchingProviders.create(self, 18);
        this.geofenceRepositoryProvider = SwitchingProviders.create(self, 19);
        this.norleTroRepositoryProvider = SwitchingProviders.create(self, 20);
        this.homeRepositoryProvider = SwitchingProviders.create(self, 21);
        this.surveyRepositoryProvider = SwitchingProviders.create(self, 22);
        this.feedRepositoryProvider = SwitchingProviders.create(self, 23);
        this.productServiceRepositoryProvider = SwitchingProviders.create(self, 24);
        this.marketingRepositoryProvider = SwitchingProviders.create(self, 25);
        this.obbelorRepositoryProvider = SwitchingProviders.create(self, 26);
        this.obbelorStatusRepositoryProvider = SwitchingProviders.create(self, 27);
        this.loginRepositoryProvider = SwitchingProviders.create(self, 28);
        this.lanleNiaRepositoryProvider = SwitchingProviders.create(self, 29);
        this.carbonFootprintRepositoryProvider = SwitchingProviders.create(self, 30);
        this.profileRepositoryProvider = SwitchingProviders.create(self, 31);
        this.reportRepositoryProvider = SwitchingProviders.create(self, 32);
        this.preferencesRepositoryProvider = SwitchingProviders.create(self, 33);
        this.startPreventRepositoryProvider = SwitchingProviders.create(self, 34);
        this.tourRepositoryProvider = SwitchingProviders.create(self, 35);
        this.serviceAvailabilityRepositoryProvider = SwitchingProviders.create(self, 36);
        this.cameraRepositoryProvider = SwitchingProviders.create(self, 37);
        // 38 is the highest index. ServiceProvider.get() throws AssertionError for any number its
        // cases don't cover.
        this.alertSettingsRepositoryProvider = SwitchingProviders.create(self, 38);
    }

    /**
     * Commons has no injected members; Hilt_Commons calls this before Application.onCreate.
     */
    @Override
    public void injectCommons(final Commons commons) {
    }

    /**
     * No fragment opts out of Hilt's Fragment.getContext() fix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The name is fully qualified because the imported builder interface with the same simple
        // name shadows the class in this package. Each call makes a new builder holding this
        // component.
        return new app.base.ActivityRetainedComponentBuilder(self);
    }

    /**
     * Services get app.base.ServiceComponent, which holds this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new stateless builder, so calling service() before build() changes
        // nothing.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(final Service service) {
                // The Service argument is dropped, so the component built below gets no reference
                // to it from here.
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Fully qualified for the same shadowing reason as the retained builder. Each
                // build() returns a new component that shares this one.
                return new app.base.ServiceComponent(self);
            }
        };
    }
}

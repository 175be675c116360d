/*
 * Supplies per-fragment dependencies from its app-wide, retained and activity parents. For Hilt
 * view models it reuses the activity's key set with a fresh builder over the same retained scope,
 * so a fragment's view models are the same ones its activity gets. The two inject methods fill
 * HomeFragment and BottomMenuDetailsFragment: adapters are created new on every injection, while
 * the navigator, preferences, database and notification manager come from app-wide providers. The
 * provider field caches one LicensesRenewalAdapter per fragment component.
 */
package app.base;

import app.ui.navigation.Navigator;
import app.carbonfootprint.CarbonFootprintInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;
import app.injectors.ScreenInjector;
import dagger.internal.DoubleCheck;
import app.trips.TripsInjector;
import app.viewmodel.FragmentInjector;
import app.country.select.CountrySelectInjector;
import app.ui.language.LanguageInjector;
import app.parcel.ParcelInjector;
import app.norlemex.NorleMexInjector;
import app.auth.AuthInjector;
import app.hilt.fragment.DownloadLogBookComponent;
import app.tripstatus.TripStatusInjector;
import app.trips2.Trips2Injector;
import app.trips3.Trips3Injector;
import app.obrovan.ObroVanInjector;
import app.obbelor.ObbelorInjector;
import app.splash.SplashInjector;
import app.vehicledetail.VehicleDetailInjector;
import app.hilt.FragmentModule;
import app.messaging.AppConfig;
import app.testdrive.BookTestDriveComponent;
import app.cymevik.DealershipInjector;
import app.camera.list.CameraListInjector;
import app.model.ModelInjector;
import app.ui.servicetype.ServiceTypeInjector;
import app.bookservice.tasks.BookServiceTasksInjector;
import app.pickers.simplelist.SimpleListInjector;
import app.vehicletypes.VehicleTypesInjector;
import app.licenses.LicensesInjector;
import app.lanlenia.LanleNiaRootInjector;
import app.lanlenia.nav.LanleNiaNavInjector;
import app.lanlenia.nav2.LanleNiaNav2Injector;
import app.fragments2.Fragments2Injector;
import lanlenia.LanleNiaInjector;
import velderex.VeldeRexInjector;
import landing.LandingInjector;
import geofence.poi.callbacks.PoiCallbacksInjector;
import talroto.HiltFragmentInjector;
import app.preferences.AuthPreferences;
import app.bridge.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.syleno.enduser.persistency.database.SylenoDatabase;
import com.syleno.enduser.ui.screens.home.HomeFragment;
import com.syleno.enduser.ui.screens.home.HomeFragment_GeneratedInjector;
import com.syleno.enduser.ui.screens.home.HomeFragment_MembersInjector;
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchAdapter;
import com.syleno.enduser.ui.screens.home.adapters.ServicePageAdapter;
import com.syleno.enduser.ui.screens.home.adapters.TagActionAdapter;
import com.syleno.enduser.ui.screens.home.adapters.TopServicesPageAdapter;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuDetailsFragment;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuDetailsFragment_GeneratedInjector;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuDetailsFragment_MembersInjector;

/**
 * One object serves all the listed injector and entry-point interfaces, so Hilt can cast it to
 * whichever one a fragment needs.
 */
public final class FragmentComponent implements
        com.syleno.enduser.ui.base.FragmentComponent,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentInjector,
        HiltFragmentInjector,
        CountrySelectInjector,
        LanguageInjector,
        ParcelInjector,
        NorleMexInjector,
        AuthInjector,
        CarbonFootprintInjector,
        TripsInjector,
        DownloadLogBookComponent,
        TripStatusInjector,
        Trips2Injector,
        Trips3Injector,
        PoiCallbacksInjector,
        HomeFragment_GeneratedInjector,
        BottomMenuDetailsFragment_GeneratedInjector,
        LandingInjector,
        ScreenInjector,
        LicensesInjector,
        LanleNiaNavInjector,
        Fragments2Injector,
        LanleNiaNav2Injector,
        LanleNiaInjector,
        LanleNiaRootInjector,
        VehicleTypesInjector,
        SimpleListInjector,
        VeldeRexInjector,
        BookServiceTasksInjector,
        ModelInjector,
        ServiceTypeInjector,
        BookTestDriveComponent,
        DealershipInjector,
        CameraListInjector,
        ObroVanInjector,
        ObbelorInjector,
        SplashInjector,
        VehicleDetailInjector,
        FragmentModule,
        GeneratedComponent {
    /**
     * Holds the app-wide providers that the inject methods read for shared services.
     */
    public final AppComponent singletonComponent;

    /**
     * Passed into each ViewModelComponentBuilder, so fragment view models live in the activity's
     * retained scope.
     */
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * The source of the view-model key set, so the fragment and its activity agree on which
     * classes are Hilt view models.
     */
    public final ActivityComponent activityComponent;
    /**
     * DoubleCheck caches the result of the first get() and returns it on every later call. That
     * means at most one LicensesRenewalAdapter exists per fragment component.
     */
    public Provider provider;

    /**
     * No argument is checked. The parents are expected to be the same ones the activity component
     * passes in fragmentComponentBuilder.
     */
    public FragmentComponent(
            final AppComponent singletonComponent,
            final ActivityRetainedComponent activityRetainedComponent,
            final ActivityComponent activityComponent
    ) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        // Wrapping here defers both the adapter and the preferences lookup until the first get().
        provider = DoubleCheck.provider(new PreferencesProvider(singletonComponent));
    }

    /**
     * A fragment's Hilt view models are those of its activity, built in the same retained scope.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // activityComponent.getViewModelKeys() rebuilds the key set on each call, so every factory
        // request repeats that work.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                activityComponent.getViewModelKeys(),
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent)
        );
    }

    @Override
    public final void injectBottomMenuDetailsFragment(final BottomMenuDetailsFragment fragment) {
        // Navigator and preferences come from app-wide providers, the same sources HomeActivity is
        // injected from.
        fragment.callManager = (Navigator) singletonComponent.navigatorProvider.get();
        fragment.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        // A new TagActionAdapter is created on every injection, so each fragment instance has its
        // own adapter.
        BottomMenuDetailsFragment_MembersInjector.injectTagActionAdapter(
                fragment,
                new TagActionAdapter()
        );
    }

    @Override
    public final void injectHomeFragment(final HomeFragment instance) {
        instance.callManager = (Navigator) singletonComponent.navigatorProvider.get();
        instance.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        // The three adapters below are created new for each fragment instance, not shared between
        // fragments.
        HomeFragment_MembersInjector.injectServicesAdapter(instance, new ServicePageAdapter());
        HomeFragment_MembersInjector.injectMSearchAdapter(instance, new HomeVehicleSearchAdapter());
        HomeFragment_MembersInjector.injectTopServicesPageAdapter(
                instance,
                new TopServicesPageAdapter()
        );
        // The database comes from the same app-wide provider used for HomeActivity.
        HomeFragment_MembersInjector.injectMDatabase(
                instance,
                (SylenoDatabase) singletonComponent.sylenoDatabaseProvider.get()
        );
        // The notification value is read from appNotificationManagerProvider and cast to
        // AppConfig; the cast fails if the provider returns another type.
        HomeFragment_MembersInjector.injectAppNotificationManager(
                instance,
                (AppConfig) singletonComponent.appNotificationManagerProvider.get()
        );
    }
}

/*
 * Gives one activity its dependency graph by holding the app-wide and retained components it was
 * built from. It hands Hilt's default view-model factory a key set naming the allowed view-model
 * classes, plus a ViewModelComponentBuilder over those two parents, so view models are built in
 * the retained scope rather than tied to this activity. It also creates fragment components that
 * share all three parents. It fills HomeActivity's fields from app-wide providers. It keeps no
 * mutable state: the key set and every builder are made anew on each call.
 */
package app.base;

import app.ui.navigation.Navigator;
import app.norletro.NorleTroComponent;
import app.bridge.ViewModelComponentBuilder;
import app.feature.FeatureComponent;
import app.hilt.ActivityModule;
import app.hilt.ViewModelEntryPoint;
import app.preferences.AuthPreferences;
import app.screen.ScreenComponent;

import alert.AlertComponent;

import com.syleno.enduser.persistency.database.SylenoDatabase;
import com.syleno.enduser.ui.screens.home.HomeActivity;
import com.syleno.enduser.ui.screens.home.HomeActivity_GeneratedInjector;
import com.syleno.enduser.ui.screens.home.HomeActivity_MembersInjector;
import com.syleno.enduser.ui.screens.home.HomeViewModel_HiltModules;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SetBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * One object answers every listed entry-point and injector interface, so Hilt can cast this
 * component to whichever one a caller asks for.
 */
public final class ActivityComponent implements
        com.syleno.enduser.ui.base.ActivityComponent,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        AlertComponent,
        FeatureComponent,
        HomeActivity_GeneratedInjector,
        ScreenComponent,
        NorleTroComponent,
        ActivityModule,
        ViewModelEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    /**
     * Source of the app-wide providers (navigator, preferences, database) read in
     * injectHomeActivity, and passed to every child builder.
     */
    public final AppComponent singletonComponent;
    /**
     * Points back to this same object for its whole life, under the name the child components use
     * for their activity parent.
     */
    public final ActivityComponent activityComponent = this;
    /**
     * Passed, together with singletonComponent, to every view-model and fragment builder, so their
     * objects live in the scope that survives activity recreation.
     */
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Neither parent is checked for null, and every builder and injector below reads them, so both
     * must be real components.
     */
    public ActivityComponent(
            final AppComponent singletonComponent,
            final ActivityRetainedComponent activityRetainedComponent
    ) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Class names of the view models this activity can provide.
    public final Set viewModelKeys() {
        final SetBuilder builder;
        // The 0 is only a starting size; the list grows with each add. build() returns an
        // unmodifiable set, so a name added twice would appear once.
        builder = SetBuilder.newSetBuilder(0);
        builder.add("com.syleno.enduser.ui.screens.features.about.ui.about.AboutViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.alert.AlertsViewModel");
        builder.add("com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel");
        builder.add("com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel");
        builder.add("com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel");
        builder.add("com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel");
        builder.add("com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel");
        builder.add("com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel");
        builder.add("com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.trips.logbook.getstart.GetStartLogBookViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel");
        // The only key not written as a literal. getViewModelKeys casts every element to String,
        // so this value must be a String too.
        builder.add(HomeViewModel_HiltModules.KeyModule.provide());
        builder.add("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ObbelorStatusFetchViewModel");
        // Lookups go by the full class name, so this entry matches only a class in exactly this
        // package.
        builder.add("ct.uicomponents.dialog.generic.InfoDialogViewModel");
        builder.add("com.syleno.enduser.ui.screens.landing.LandingViewModel");
        builder.add("com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.webview.LicRenWebViewViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.reminder.LicensesReminderViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.login.LoginViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel");
        builder.add("com.syleno.enduser.ui.dialog.paymentnotice.payinfo.PayInfoViewModel");
        builder.add("com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.PaymentDialogViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.profile.ProfileViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.reports.ReportsViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.settings.SettingsViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameViewModel");
        builder.add("com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel");
        builder.add("com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel");
        builder.add("com.syleno.enduser.ui.screens.splash.SplashViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.tour.TourViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.trips.TripListViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaViewModel");
        builder.add("com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel");
        builder.add("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel");
        builder.add("com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel");
        builder.add("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleSelectionViewModel");
        builder.add("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel");
        builder.add("com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel");
        builder.add("com.syleno.enduser.ui.screens.features.about.ui.webview.WebViewViewModel");
        // A new set is built on every call, so each getViewModelKeys or factory request repeats
        // all these adds.
        return builder.build();
    }

    /**
     * The same keys in the form Hilt's view-model factory looks classes up in: a class is a Hilt
     * view model when its name is in viewModelKeys().
     */
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Maps each allowed name to TRUE; for example, the key for AboutViewModel's full class
        // name maps to Boolean.TRUE.
        final Map<String, Boolean> keys = new HashMap<>();
        for (final Object key : viewModelKeys()) {
            // Every key must be a String; any other type would throw ClassCastException here.
            keys.put((String) key, Boolean.TRUE);
        }
        // LazyClassKeyMap answers a lookup by a Class through that class's name. So a view-model
        // class matches only when its full name is one of the keys above.
        return LazyClassKeyMap.of(keys);
    }

    /**
     * Pairs the key map with a fresh builder over this activity's two parents. Hilt's factory uses
     * the pair to decide which view models it creates itself.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent)
        );
    }

    /**
     * The builder of the view-model components, for Hilt's factory of nav-graph scoped view models
     * (HiltViewModelFactory.createInternal reads it with getViewModelKeys()).
     */
    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Takes the same two parents as getHiltInternalFactoryFactory, so both ways of getting
        // view models build them in one retained scope.
        return new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes this component as the fragment's activity parent. FragmentComponent later reads
        // its view-model keys through this reference.
        return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, this);
    }

    @Override
    public final void injectHomeActivity(final HomeActivity object) {
        // callManager and preferencesManager are set directly, while the database is set through
        // HomeActivity_MembersInjector. All three values come from app-wide providers. Whether
        // repeated get() calls return the same instance depends on those providers.
        object.callManager = (Navigator) singletonComponent.navigatorProvider.get();
        object.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        HomeActivity_MembersInjector.injectMDatabase(
                object,
                (SylenoDatabase) singletonComponent.sylenoDatabaseProvider.get()
        );
    }
}

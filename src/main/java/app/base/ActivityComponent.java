package app.base;

import app.call.CallManager;
import app.norletro.NorleTroComponent;
import app.component.ComponentMarker;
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
import com.syleno.enduser.ui.screens.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Per-activity graph node that keeps the app-wide and retained components it is built from and
 * serves view model keys and HomeActivity injection from them.
 */
public final class ActivityComponent implements
        com.syleno.enduser.ui.base.ActivityComponent,
        AlertComponent,
        FeatureComponent,
        HomeActivity_GeneratedInjector,
        ScreenComponent,
        NorleTroComponent,
        ActivityModule,
        ViewModelEntryPoint,
        dagger.hilt.android.internal.managers.i_2,
        ComponentMarker {
    public final AppComponent singletonComponent;
    /**
     * Refers to itself and is assigned before the constructor body runs, so it is never null.
     */
    public final ActivityComponent activityComponent = this;
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Neither argument is checked for null; a null singleton component fails with
     * NullPointerException on the first injectHomeActivity call.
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
        // Entries are plain strings, so the compiler does not notice when a listed class is moved
        // or renamed; the matching string has to be edited by hand.
        final com.google.android.material.internal.b_2 builder;
        builder = new com.google.android.material.internal.b_2(0);
        builder.c("com.syleno.enduser.ui.screens.features.about.ui.about.AboutViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.alert.AlertsViewModel");
        builder.c("com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel");
        builder.c("com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel");
        builder.c("com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel");
        builder.c("com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel");
        builder.c("com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel");
        builder.c("com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel");
        builder.c("com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.trips.logbook.getstart.GetStartLogBookViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel");
        // The HomeViewModel entry comes from a factory call instead of a string literal, and its
        // result is passed in the same way as the literals.
        builder.c(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.c("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ObbelorStatusFetchViewModel");
        builder.c("ct.uicomponents.dialog.generic.InfoDialogViewModel");
        builder.c("com.syleno.enduser.ui.screens.landing.LandingViewModel");
        builder.c("com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.webview.LicRenWebViewViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.reminder.LicensesReminderViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.login.LoginViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel");
        builder.c("com.syleno.enduser.ui.dialog.paymentnotice.payinfo.PayInfoViewModel");
        builder.c("com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.PaymentDialogViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.profile.ProfileViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.reports.ReportsViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.settings.SettingsViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameViewModel");
        builder.c("com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel");
        builder.c("com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel");
        builder.c("com.syleno.enduser.ui.screens.splash.SplashViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.tour.TourViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.trips.TripListViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaViewModel");
        builder.c("com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel");
        builder.c("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel");
        builder.c("com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel");
        builder.c("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleSelectionViewModel");
        builder.c("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel");
        builder.c("com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel");
        builder.c("com.syleno.enduser.ui.screens.features.about.ui.webview.WebViewViewModel");
        // Empty gives the shared empty set, one entry a singleton, and more a HashSet copy wrapped
        // read-only. All three are immutable, repeats collapse, and iteration order need not
        // follow call order; for example, 65 distinct names give a 65-element set, and a repeated
        // name counts once.
        return ((List) builder.y).isEmpty() ? Collections.emptySet() :
                    ((List) builder.y).size() == 1
                        ? Collections.singleton(((List) builder.y).get(0))
                        : Collections.unmodifiableSet(
                            new HashSet((List) builder.y)
                        );
    }

    @Override
    public final void injectHomeActivity(final HomeActivity object) {
        // Each injection reads the singleton providers at call time; a cast throws
        // ClassCastException if a provider yields another type.
        object.callManager = (CallManager) singletonComponent.trackerProvider.get();
        object.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        HomeActivity_MembersInjector.injectMDatabase(
                object,
                (SylenoDatabase) singletonComponent.sylenoDatabaseProvider.get()
        );
    }
}

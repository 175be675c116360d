/*
 * Turns an integer index into a freshly constructed view model. Each ViewModelCreator is made by
 * ViewModelComponentImpl.initialize with an index from 0 to 64, and getHiltViewModelMap hands it
 * out under a class-name key. When get is called, it switches on the index, fetches each
 * constructor argument at that moment, and returns the new object cast to T. Arguments come from
 * three places: providers on the AppComponent, the Application from ApplicationModule, and the
 * SavedStateHandle held by the owning ViewModelComponentImpl. The index and the constructor call
 * for it must stay in step with the field and map key in ViewModelComponentImpl.
 */
package app.base;

import android.app.Application;

import app.obbelor.ApplicationModule;
import dagger.internal.Provider;
import app.ixvevia.ViewState;

import com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel;
import com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel;
import com.syleno.enduser.ui.dialog.paymentnotice.payinfo.PayInfoViewModel;
import com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.PaymentDialogViewModel;
import com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel;
import com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel;
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel;
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel;
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel;
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel;
import com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountViewModel;
import com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameViewModel;
import com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel;
import com.syleno.enduser.ui.screens.features.about.ui.about.AboutViewModel;
import com.syleno.enduser.ui.screens.features.about.ui.webview.WebViewViewModel;
import com.syleno.enduser.ui.screens.features.alert.AlertsViewModel;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;
import com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel;
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel;
import com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel;
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel;
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel;
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel;
import com.syleno.enduser.ui.screens.features.settings.SettingsViewModel;
import com.syleno.enduser.ui.screens.features.tour.TourViewModel;
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel;
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel;
import com.syleno.enduser.ui.screens.features.trips.logbook.getstart.GetStartLogBookViewModel;
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel;
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaViewModel;
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel;
import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.syleno.enduser.ui.screens.landing.LandingViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.reminder.LicensesReminderViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicRenWebViewViewModel;
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel;
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel;
import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel;
import com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel;
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel;
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ObbelorStatusFetchViewModel;
import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel;
import com.syleno.enduser.ui.screens.splash.SplashViewModel;
import com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel;
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel;
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel;
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleSelectionViewModel;
import com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel;

import ct.uicomponents.dialog.generic.InfoDialogViewModel;

// Builds a new instance of the view model selected by index on every get().
@SuppressWarnings("unchecked")
public final class ViewModelCreator<T> implements Provider<T> {
    /**
     * Source of every app-wide dependency used in get. Each case calls get on the matching
     * provider field each time a view model is built. Whether that returns a shared object depends
     * on how that provider is set up.
     */
    public final AppComponent singletonComponent;
    /**
     * Used only to read savedStateHandle, in the eight cases whose constructors take one.
     */
    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Fixed for the life of this creator and set only through the constructor. Values 0 to 64 have
     * a case in get; anything else throws.
     */
    public final int index;

    /**
     * Only stores its arguments; nothing is resolved until get.
     */
    public ViewModelCreator(AppComponent singletonComponent,
                     ViewModelComponentImpl viewModelComponent, int index) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    /**
     * Every call constructs a new object, so two calls on the same creator return different
     * instances. The cast to T is unchecked and never fails here. A mismatch between T and the
     * built class would surface only where the caller uses the result.
     */
    @Override
    public T get() {
        // The case numbers must stay dense and in the order of the indices assigned in
        // ViewModelComponentImpl.initialize. For example, index 38 here builds LoginViewModel,
        // matching loginViewModelCreator.
        switch (index) {
            // Sixteen cases (0, 3, 5, 10, 14, 17, 21, 30, 31, 40, 41, 47, 48, 50, 53, 61) call a
            // no-argument constructor and touch neither component.
            case 0:return (T) new AboutViewModel();
            // Each provider result is cast to the parameter type of the constructor. If a provider
            // yields an object of another type, a ClassCastException is thrown here, when the view
            // model is requested.
            case 1:return (T) new ActivityFeedViewModel((app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),(app.data.ActivityFeedRepository) singletonComponent.activityFeedRepositoryProvider.get(),(com.syleno.enduser.persistency.database.SylenoDatabase) singletonComponent.sylenoDatabaseProvider.get());
            // The Application is not taken from a provider field. It comes from
            // ApplicationModule.provideApplication applied to the AppComponent's appContextModule,
            // as in every case that needs one.
            case 2:return (T) new AddDeviceViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.devices.DeviceManager) singletonComponent.deviceManagerProvider.get(),(app.data.FleetListRepository) singletonComponent.fleetRepositoryProvider.get());
            case 3:return (T) new AddNotesViewModel();
            case 4:return (T) new AlertsViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),(app.data.AlertRepository) singletonComponent.alertRepositoryProvider.get());
            case 5:return (T) new BarcodeScannerDialogViewModel();
            // vehicleRepositoryProvider serves cases 6, 7 and 59. Here it is cast to
            // BookTestDriveRepository and in case 59 to VehicleDetailsRepository, so its object
            // must be of both types for all three cases to succeed.
            case 6:return (T) new BookAServiceViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get(),(app.data.BookTestDriveRepository) singletonComponent.vehicleRepositoryProvider.get());
            case 7:return (T) new BookTestDriveViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get(),(app.data.BookTestDriveRepository) singletonComponent.vehicleRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());
            case 8:return (T) new CameraListViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.CameraRepository) singletonComponent.cameraRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());
            case 9:return (T) new ContactUsEmailViewModel((app.data.ContactRepository) singletonComponent.contactRepositoryProvider.get());
            case 10:return (T) new ContactWithPhoneNumberViewModel();
            case 11:return (T) new CountrySelectionViewModel((app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get());
            // tripRepositoryProvider is always cast to DataListener here, including in cases 37,
            // 56 and 23.
            case 12:return (T) new DownloadLogBookViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.DataListener) singletonComponent.tripRepositoryProvider.get());
            case 13:return (T) new FleetListViewModel((app.data.FleetListRepository) singletonComponent.fleetRepositoryProvider.get());
            case 14:return (T) new ForceLogoutDialogViewModel();
            case 15:return (T) new ForgotDetailOtpViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.RegistrationRepository) singletonComponent.registrationRepositoryProvider.get());
            case 16:return (T) new ForgotDetailsViewModel((app.data.RegistrationRepository) singletonComponent.registrationRepositoryProvider.get(),(app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());
            case 17:return (T) new GeoFencePoiDetailsViewModel();
            case 18:return (T) new GeoFencesPoisViewModel((app.data.GeofenceRepository) singletonComponent.geofenceRepositoryProvider.get());
            case 19:return (T) new GetNorleTroVehiclesViewModel((app.data.NorleTroRepository) singletonComponent.norleTroRepositoryProvider.get());
            case 20:return (T) new GetQuoteViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.HomeRepository) singletonComponent.homeRepositoryProvider.get());
            case 21:return (T) new GetStartLogBookViewModel();
            case 22:return (T) new GiveUsFeedbackViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.SurveyRepository) singletonComponent.surveyRepositoryProvider.get());
            // The longest case, with fourteen arguments. Their order must match the HomeViewModel
            // constructor exactly, because several are fetched from providers whose field names
            // differ from their cast types, such as marketingRepositoryProvider to
            // CampaignRepository.
            case 23:return (T) new HomeViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.ProductServiceRepository) singletonComponent.productServiceRepositoryProvider.get(),(app.data.FeedRepository) singletonComponent.feedRepositoryProvider.get(),(app.data.SurveyRepository) singletonComponent.surveyRepositoryProvider.get(),(app.data.FleetListRepository) singletonComponent.fleetRepositoryProvider.get(),(app.data.GeofenceRepository) singletonComponent.geofenceRepositoryProvider.get(),(app.data.AlertRepository) singletonComponent.alertRepositoryProvider.get(),(app.data.ActivityFeedRepository) singletonComponent.activityFeedRepositoryProvider.get(),(app.data.HomeRepository) singletonComponent.homeRepositoryProvider.get(),(app.data.CampaignRepository) singletonComponent.marketingRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),(app.remoteconfig2.CountryConfigLoader) singletonComponent.remoteConfigProvider.get(),(app.messaging.AppConfig) singletonComponent.appNotificationManagerProvider.get(),(app.data.DataListener) singletonComponent.tripRepositoryProvider.get());
            case 24:return (T) new ValreViaViewModel((app.data.ObbelorRepository) singletonComponent.obbelorRepositoryProvider.get());
            case 25:return (T) new ObbelorStatusFetchViewModel((app.data.ObbelorStatusRepository) singletonComponent.obbelorStatusRepositoryProvider.get());
            case 26:return (T) new InfoDialogViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule));
            case 27:return (T) new LandingViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.messaging.AppConfig) singletonComponent.appNotificationManagerProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),(app.data.AuthRepository) singletonComponent.loginRepositoryProvider.get(),(app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get());
            case 28:return (T) new LanguageSelectionViewModel((app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());
            // The handle is the last argument here, after the repository and the Application; its
            // position varies from constructor to constructor.
            case 29:return (T) new LicRenUploadlViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get(),ApplicationModule.provideApplication(singletonComponent.appContextModule),viewModelComponent.savedStateHandle);
            case 30:return (T) new LicRenWebViewViewModel();
            case 31:return (T) new LicensesReminderViewModel();
            case 32:return (T) new LicensesRenewalLicensesViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get());
            case 33:return (T) new LicensesRenewalPayStatusViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());
            case 34:return (T) new LicensesRenewalVehicleViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get(),viewModelComponent.savedStateHandle);
            // Built from the handle alone, so this view model depends only on the saved state of
            // the component that created it.
            case 35:return (T) new LicensesRenewalViewModel(viewModelComponent.savedStateHandle);
            case 36:return (T) new LicensesUserDetailViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),viewModelComponent.savedStateHandle);
            case 37:return (T) new LogBookStatusViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.DataListener) singletonComponent.tripRepositoryProvider.get());
            case 38:return (T) new LoginViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.messaging.AppConfig) singletonComponent.appNotificationManagerProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),(app.data.AuthRepository) singletonComponent.loginRepositoryProvider.get(),(app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get());
            case 39:return (T) new MyCarbonFootprintViewModel((app.data.CarbonFootprintRepository) singletonComponent.carbonFootprintRepositoryProvider.get(),viewModelComponent.savedStateHandle);
            case 40:return (T) new PayInfoViewModel();
            case 41:return (T) new PaymentDialogViewModel();
            case 42:return (T) new ProfileViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),(app.data.ProfileRepository) singletonComponent.profileRepositoryProvider.get());
            case 43:return (T) new ProtectorViewModel((app.data.ProductServiceRepository) singletonComponent.productServiceRepositoryProvider.get());
            case 44:return (T) new ProvincePickerViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get());
            case 45:return (T) new ReportsViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.ReportRepository) singletonComponent.reportRepositoryProvider.get());
            case 46:return (T) new ResetPasswordViewModel((app.data.RegistrationRepository) singletonComponent.registrationRepositoryProvider.get(),(app.data.AuthRepository) singletonComponent.loginRepositoryProvider.get());
            case 47:return (T) new SelectAccountViewModel();
            case 48:return (T) new SentSuccessViewModel();
            // The provider field alertSettingsRepositoryProvider is cast to
            // repository.SettingsRepository, a type outside the app.data package used by most
            // cases.
            case 49:return (T) new SettingsViewModel((repository.SettingsRepository) singletonComponent.alertSettingsRepositoryProvider.get());
            case 50:return (T) new ShowUsernameViewModel();
            case 51:return (T) new SignUpViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.RegistrationRepository) singletonComponent.registrationRepositoryProvider.get(),(app.data.CountryRepository) singletonComponent.countryRepositoryProvider.get(),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());
            case 52:return (T) new SimpleListPickerViewModel(viewModelComponent.savedStateHandle);
            case 53:return (T) new SplashViewModel();
            case 54:return (T) new StartPreventViewModel((app.data.StartPreventRepository) singletonComponent.startPreventRepositoryProvider.get());
            case 55:return (T) new TourViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.TourRepository) singletonComponent.tourRepositoryProvider.get());
            // One of four cases (12, 23, 37, 56) that share the trip repository provider under the
            // DataListener type.
            case 56:return (T) new TripListViewModel((app.data.DataListener) singletonComponent.tripRepositoryProvider.get());
            // The ViewState is built here rather than taken from a provider. Each
            // IxveViaViewModel therefore gets its own new ViewState on every call.
            case 57:return (T) new IxveViaViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get(),new ViewState());
            case 58:return (T) new UnavailableServicesViewModel((app.data.ServiceAvailabilityRepository) singletonComponent.serviceAvailabilityRepositoryProvider.get());
            // Same provider as cases 6 and 7, cast here to VehicleDetailsRepository.
            case 59:return (T) new VehicleDetailSelectionViewModel((repository.VehicleDetailsRepository) singletonComponent.vehicleRepositoryProvider.get());
            case 60:return (T) new VeldeRexViewModel((app.data.FleetListRepository) singletonComponent.fleetRepositoryProvider.get(),viewModelComponent.savedStateHandle);
            case 61:return (T) new VehicleSelectionViewModel();
            case 62:return (T) new VehicleTypePickerViewModel((app.data.LanleNiaRepository) singletonComponent.lanleNiaRepositoryProvider.get(),viewModelComponent.savedStateHandle);
            case 63:return (T) new VehiclesCameraViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.data.CameraRepository) singletonComponent.cameraRepositoryProvider.get());
            // Index 64, the last valid case.
            case 64:return (T) new WebViewViewModel(ApplicationModule.provideApplication(singletonComponent.appContextModule),(app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get());

            // Reached only if the index is outside 0 to 64. The index becomes the AssertionError's
            // message, so the bad value shows in the stack trace.
            default:throw new AssertionError(index);
        }
    }
}

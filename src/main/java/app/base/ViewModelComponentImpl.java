/*
 * Builds one creator object for each of 65 view model classes and exposes them to Hilt's
 * view-model factory as a map keyed by class name. The constructor stores the SavedStateHandle and
 * then, in initialize, gives every creator a reference to the AppComponent and to this component,
 * plus an index from 0 to 64. ViewModelCreator.get switches on that index to build the view model,
 * reading app-wide dependencies from the AppComponent and the handle from this object. No view
 * model is built until the factory calls get on the creator it looked up. The assisted map is
 * always empty, so every lookup goes through the plain map.
 */
package app.base;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are silenced for the whole class because each creator is put into the map
 * through a raw (Provider) cast, which drops the generic type to fit the map's Provider<ViewModel>
 * values.
 */
@SuppressWarnings("unchecked")
public final class ViewModelComponentImpl extends ComponentBase
        implements dagger.hilt.android.components.ViewModelComponent {
    /**
     * The one handle passed to this component at construction. Only the creators with indices 29,
     * 34, 35, 36, 39, 52, 60 and 62 read it, and they read it when get runs, not when the creator
     * is built. Every view model those creators make from this component instance receives this
     * same handle object.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each of the 65 creator fields is public, not final, and assigned once in initialize. The
     * index given there, not the field name, decides what get builds; this one has index 0, which
     * builds AboutViewModel with no arguments.
     */
    public ViewModelCreator aboutViewModelCreator;

    public ViewModelCreator activityFeedViewModelCreator;

    /**
     * Index 2: get builds AddDeviceViewModel from the Application, a DeviceManager and a
     * FleetListRepository taken from the AppComponent.
     */
    public ViewModelCreator addDeviceViewModelCreator;

    public ViewModelCreator addNotesViewModelCreator;

    public ViewModelCreator alertsViewModelCreator;

    public ViewModelCreator barcodeScannerDialogViewModelCreator;

    public ViewModelCreator bookAServiceViewModelCreator;

    public ViewModelCreator bookTestDriveViewModelCreator;

    public ViewModelCreator cameraListViewModelCreator;

    public ViewModelCreator contactUsEmailViewModelCreator;

    public ViewModelCreator contactWithPhoneNumberViewModelCreator;

    public ViewModelCreator countrySelectionViewModelCreator;

    public ViewModelCreator downloadLogBookViewModelCreator;

    public ViewModelCreator fleetListViewModelCreator;

    public ViewModelCreator forceLogoutDialogViewModelCreator;

    public ViewModelCreator forgotDetailOtpViewModelCreator;

    public ViewModelCreator forgotDetailsViewModelCreator;

    public ViewModelCreator geoFencePoiDetailsViewModelCreator;

    public ViewModelCreator geoFencesPoisViewModelCreator;

    public ViewModelCreator getNorleTroVehiclesViewModelCreator;

    public ViewModelCreator getQuoteViewModelCreator;

    public ViewModelCreator getStartLogBookViewModelCreator;

    public ViewModelCreator giveUsFeedbackViewModelCreator;

    /**
     * Index 23. Example of a full lookup: the factory asks for the class named by the
     * HomeViewModel key, gets this creator, and its get runs case 23, which passes fourteen
     * arguments to the HomeViewModel constructor.
     */
    public ViewModelCreator homeViewModelCreator;

    /**
     * Index 24: get builds ValreViaViewModel from the ObbelorRepository provider alone.
     */
    public ViewModelCreator valreViaViewModelCreator;

    public ViewModelCreator obbelorStatusFetchViewModelCreator;

    public ViewModelCreator infoDialogViewModelCreator;

    public ViewModelCreator landingViewModelCreator;

    public ViewModelCreator languageSelectionViewModelCreator;

    public ViewModelCreator licRenUploadViewModelCreator;

    public ViewModelCreator licRenWebViewViewModelCreator;

    public ViewModelCreator licensesReminderViewModelCreator;

    public ViewModelCreator licensesRenewalLicensesViewModelCreator;

    public ViewModelCreator licensesRenewalPayStatusViewModelCreator;

    public ViewModelCreator licensesRenewalVehicleViewModelCreator;

    /**
     * Index 35: the view model is built from savedStateHandle only, with no AppComponent
     * dependency.
     */
    public ViewModelCreator licensesRenewalViewModelCreator;

    public ViewModelCreator licensesUserDetailViewModelCreator;

    public ViewModelCreator logBookStatusViewModelCreator;

    public ViewModelCreator loginViewModelCreator;

    public ViewModelCreator myCarbonFootprintViewModelCreator;

    public ViewModelCreator payInfoViewModelCreator;

    public ViewModelCreator paymentDialogViewModelCreator;

    public ViewModelCreator profileViewModelCreator;

    public ViewModelCreator protectorViewModelCreator;

    public ViewModelCreator provincePickerViewModelCreator;

    public ViewModelCreator reportsViewModelCreator;

    public ViewModelCreator resetPasswordViewModelCreator;

    public ViewModelCreator selectAccountViewModelCreator;

    public ViewModelCreator sentSuccessViewModelCreator;

    public ViewModelCreator settingsViewModelCreator;

    public ViewModelCreator showUsernameViewModelCreator;

    public ViewModelCreator signUpViewModelCreator;

    public ViewModelCreator simpleListPickerViewModelCreator;

    public ViewModelCreator splashViewModelCreator;

    public ViewModelCreator startPreventViewModelCreator;

    public ViewModelCreator tourViewModelCreator;

    public ViewModelCreator tripListViewModelCreator;

    /**
     * Index 57: get builds IxveViaViewModel with a fresh ViewState made inside the switch case.
     */
    public ViewModelCreator ixveViaViewModelCreator;

    public ViewModelCreator unavailableServicesViewModelCreator;

    public ViewModelCreator vehicleDetailSelectionViewModelCreator;

    /**
     * Index 60: get passes a FleetListRepository together with this component's savedStateHandle.
     */
    public ViewModelCreator veldeRexViewModelCreator;

    public ViewModelCreator vehicleSelectionViewModelCreator;

    public ViewModelCreator vehicleTypePickerViewModelCreator;

    public ViewModelCreator vehiclesCameraViewModelCreator;

    /**
     * Index 64, the highest index get accepts; any index above it reaches the default branch and
     * throws.
     */
    public ViewModelCreator webViewViewModelCreator;

    /**
     * The ActivityRetainedComponent argument is handed on to initialize; no creator receives it.
     */
    public ViewModelComponentImpl(
            AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent,
            SavedStateHandle savedStateHandleParam) {
        // The final field must be set here. It is set before initialize runs, so the handle is
        // already present when any creator later reads it through this component.
        this.savedStateHandle = savedStateHandleParam;

        // Passes this while construction is still in progress. Creators only store the reference
        // and read savedStateHandle when get is called. That is why a half-built component is
        // never read through them.
        this.initialize(appComponent, activityRetainedComponent, savedStateHandleParam);
    }

    /**
     * Pairs each field with an index from 0 to 64. Each index must match the case in
     * ViewModelCreator.get that builds the class registered under that field's key in
     * getHiltViewModelMap. To add a view model you need a new field, a new unused index here, a
     * new case there, and a new map entry. Reusing an index makes two keys build the same class.
     */
    private void initialize(final AppComponent appComponent,
                            ActivityRetainedComponent activityRetainedComponent,
                            final SavedStateHandle savedStateHandleParam) {
        // Index 0, the first case in ViewModelCreator.get. The other indices follow the field
        // order one by one, up to 64.
        this.aboutViewModelCreator = new ViewModelCreator(appComponent, this, 0);
        this.activityFeedViewModelCreator = new ViewModelCreator(appComponent, this, 1);
        this.addDeviceViewModelCreator = new ViewModelCreator(appComponent, this, 2);
        this.addNotesViewModelCreator = new ViewModelCreator(appComponent, this, 3);
        this.alertsViewModelCreator = new ViewModelCreator(appComponent, this, 4);
        this.barcodeScannerDialogViewModelCreator = new ViewModelCreator(appComponent, this, 5);
        this.bookAServiceViewModelCreator = new ViewModelCreator(appComponent, this, 6);
        this.bookTestDriveViewModelCreator = new ViewModelCreator(appComponent, this, 7);
        this.cameraListViewModelCreator = new ViewModelCreator(appComponent, this, 8);
        this.contactUsEmailViewModelCreator = new ViewModelCreator(appComponent, this, 9);
        this.contactWithPhoneNumberViewModelCreator = new ViewModelCreator(appComponent, this, 10);
        this.countrySelectionViewModelCreator = new ViewModelCreator(appComponent, this, 11);
        this.downloadLogBookViewModelCreator = new ViewModelCreator(appComponent, this, 12);
        this.fleetListViewModelCreator = new ViewModelCreator(appComponent, this, 13);
        this.forceLogoutDialogViewModelCreator = new ViewModelCreator(appComponent, this, 14);
        this.forgotDetailOtpViewModelCreator = new ViewModelCreator(appComponent, this, 15);
        this.forgotDetailsViewModelCreator = new ViewModelCreator(appComponent, this, 16);
        this.geoFencePoiDetailsViewModelCreator = new ViewModelCreator(appComponent, this, 17);
        this.geoFencesPoisViewModelCreator = new ViewModelCreator(appComponent, this, 18);
        this.getNorleTroVehiclesViewModelCreator = new ViewModelCreator(appComponent, this, 19);
        this.getQuoteViewModelCreator = new ViewModelCreator(appComponent, this, 20);
        this.getStartLogBookViewModelCreator = new ViewModelCreator(appComponent, this, 21);
        this.giveUsFeedbackViewModelCreator = new ViewModelCreator(appComponent, this, 22);
        this.homeViewModelCreator = new ViewModelCreator(appComponent, this, 23);
        this.valreViaViewModelCreator = new ViewModelCreator(appComponent, this, 24);
        this.obbelorStatusFetchViewModelCreator = new ViewModelCreator(appComponent, this, 25);
        this.infoDialogViewModelCreator = new ViewModelCreator(appComponent, this, 26);
        this.landingViewModelCreator = new ViewModelCreator(appComponent, this, 27);
        this.languageSelectionViewModelCreator = new ViewModelCreator(appComponent, this, 28);
        this.licRenUploadViewModelCreator = new ViewModelCreator(appComponent, this, 29);
        this.licRenWebViewViewModelCreator = new ViewModelCreator(appComponent, this, 30);
        this.licensesReminderViewModelCreator = new ViewModelCreator(appComponent, this, 31);
        this.licensesRenewalLicensesViewModelCreator = new ViewModelCreator(appComponent, this, 32);
        this.licensesRenewalPayStatusViewModelCreator = new ViewModelCreator(appComponent, this, 33);
        this.licensesRenewalVehicleViewModelCreator = new ViewModelCreator(appComponent, this, 34);
        this.licensesRenewalViewModelCreator = new ViewModelCreator(appComponent, this, 35);
        this.licensesUserDetailViewModelCreator = new ViewModelCreator(appComponent, this, 36);
        this.logBookStatusViewModelCreator = new ViewModelCreator(appComponent, this, 37);
        this.loginViewModelCreator = new ViewModelCreator(appComponent, this, 38);
        this.myCarbonFootprintViewModelCreator = new ViewModelCreator(appComponent, this, 39);
        this.payInfoViewModelCreator = new ViewModelCreator(appComponent, this, 40);
        this.paymentDialogViewModelCreator = new ViewModelCreator(appComponent, this, 41);
        this.profileViewModelCreator = new ViewModelCreator(appComponent, this, 42);
        this.protectorViewModelCreator = new ViewModelCreator(appComponent, this, 43);
        this.provincePickerViewModelCreator = new ViewModelCreator(appComponent, this, 44);
        this.reportsViewModelCreator = new ViewModelCreator(appComponent, this, 45);
        this.resetPasswordViewModelCreator = new ViewModelCreator(appComponent, this, 46);
        this.selectAccountViewModelCreator = new ViewModelCreator(appComponent, this, 47);
        this.sentSuccessViewModelCreator = new ViewModelCreator(appComponent, this, 48);
        this.settingsViewModelCreator = new ViewModelCreator(appComponent, this, 49);
        this.showUsernameViewModelCreator = new ViewModelCreator(appComponent, this, 50);
        this.signUpViewModelCreator = new ViewModelCreator(appComponent, this, 51);
        this.simpleListPickerViewModelCreator = new ViewModelCreator(appComponent, this, 52);
        this.splashViewModelCreator = new ViewModelCreator(appComponent, this, 53);
        this.startPreventViewModelCreator = new ViewModelCreator(appComponent, this, 54);
        this.tourViewModelCreator = new ViewModelCreator(appComponent, this, 55);
        this.tripListViewModelCreator = new ViewModelCreator(appComponent, this, 56);
        this.ixveViaViewModelCreator = new ViewModelCreator(appComponent, this, 57);
        this.unavailableServicesViewModelCreator = new ViewModelCreator(appComponent, this, 58);
        this.vehicleDetailSelectionViewModelCreator = new ViewModelCreator(appComponent, this, 59);
        this.veldeRexViewModelCreator = new ViewModelCreator(appComponent, this, 60);
        this.vehicleSelectionViewModelCreator = new ViewModelCreator(appComponent, this, 61);
        this.vehicleTypePickerViewModelCreator = new ViewModelCreator(appComponent, this, 62);
        this.vehiclesCameraViewModelCreator = new ViewModelCreator(appComponent, this, 63);
        // Last creator. 65 creators in total, which matches the capacity passed to MapBuilder in
        // getHiltViewModelMap.
        this.webViewViewModelCreator = new ViewModelCreator(appComponent, this, 64);
    }

    /**
     * The creators by view model class, which Hilt's view-model factory looks the requested class
     * up in. Keys are class names, matched against Class.getName().
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call from the 65 entries below, and the capacity of 65 equals
        // the number of put calls. The key string and the creator's index must name the same
        // class. If they don't, a request for one class gets an instance of another, and the later
        // cast by the caller fails. Renaming or moving a view model class without updating its
        // string means lookups for it find no creator.
        return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(65)
                .put("com.syleno.enduser.ui.screens.features.about.ui.about.AboutViewModel", (Provider) aboutViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel", (Provider) activityFeedViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel", (Provider) addDeviceViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel", (Provider) addNotesViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.alert.AlertsViewModel", (Provider) alertsViewModelCreator)
                .put("com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel", (Provider) barcodeScannerDialogViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel", (Provider) bookAServiceViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel", (Provider) bookTestDriveViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel", (Provider) cameraListViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel", (Provider) contactUsEmailViewModelCreator)
                .put("com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel", (Provider) contactWithPhoneNumberViewModelCreator)
                .put("com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel", (Provider) countrySelectionViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel", (Provider) downloadLogBookViewModelCreator)
                .put("com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel", (Provider) fleetListViewModelCreator)
                .put("com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel", (Provider) forceLogoutDialogViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel", (Provider) forgotDetailOtpViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel", (Provider) forgotDetailsViewModelCreator)
                .put("com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel", (Provider) geoFencePoiDetailsViewModelCreator)
                .put("com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel", (Provider) geoFencesPoisViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel", (Provider) getNorleTroVehiclesViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel", (Provider) getQuoteViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.trips.logbook.getstart.GetStartLogBookViewModel", (Provider) getStartLogBookViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel", (Provider) giveUsFeedbackViewModelCreator)
                .put("com.syleno.enduser.ui.screens.home.HomeViewModel", (Provider) homeViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel", (Provider) valreViaViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ObbelorStatusFetchViewModel", (Provider) obbelorStatusFetchViewModelCreator)
                .put("ct.uicomponents.dialog.generic.InfoDialogViewModel", (Provider) infoDialogViewModelCreator)
                .put("com.syleno.enduser.ui.screens.landing.LandingViewModel", (Provider) landingViewModelCreator)
                .put("com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel", (Provider) languageSelectionViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel", (Provider) licRenUploadViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.webview.LicRenWebViewViewModel", (Provider) licRenWebViewViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.reminder.LicensesReminderViewModel", (Provider) licensesReminderViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel", (Provider) licensesRenewalLicensesViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel", (Provider) licensesRenewalPayStatusViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel", (Provider) licensesRenewalVehicleViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel", (Provider) licensesRenewalViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel", (Provider) licensesUserDetailViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel", (Provider) logBookStatusViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.login.LoginViewModel", (Provider) loginViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel", (Provider) myCarbonFootprintViewModelCreator)
                .put("com.syleno.enduser.ui.dialog.paymentnotice.payinfo.PayInfoViewModel", (Provider) payInfoViewModelCreator)
                .put("com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.PaymentDialogViewModel", (Provider) paymentDialogViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.profile.ProfileViewModel", (Provider) profileViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel", (Provider) protectorViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel", (Provider) provincePickerViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.reports.ReportsViewModel", (Provider) reportsViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel", (Provider) resetPasswordViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountViewModel", (Provider) selectAccountViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel", (Provider) sentSuccessViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.settings.SettingsViewModel", (Provider) settingsViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameViewModel", (Provider) showUsernameViewModelCreator)
                .put("com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel", (Provider) signUpViewModelCreator)
                .put("com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel", (Provider) simpleListPickerViewModelCreator)
                .put("com.syleno.enduser.ui.screens.splash.SplashViewModel", (Provider) splashViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel", (Provider) startPreventViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.tour.TourViewModel", (Provider) tourViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.trips.TripListViewModel", (Provider) tripListViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaViewModel", (Provider) ixveViaViewModelCreator)
                .put("com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel", (Provider) unavailableServicesViewModelCreator)
                .put("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel", (Provider) vehicleDetailSelectionViewModelCreator)
                .put("com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel", (Provider) veldeRexViewModelCreator)
                .put("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleSelectionViewModel", (Provider) vehicleSelectionViewModelCreator)
                .put("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel", (Provider) vehicleTypePickerViewModelCreator)
                .put("com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel", (Provider) vehiclesCameraViewModelCreator)
                .put("com.syleno.enduser.ui.screens.features.about.ui.webview.WebViewViewModel", (Provider) webViewViewModelCreator)
                .build());
    }

    /**
     * No view model here is built with assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An empty map means no class is looked up as an assisted view model, so requests are
        // served only from getHiltViewModelMap.
        return Collections.emptyMap();
    }

}

/*
 * Builds a Hilt ViewModel by looking its class name up in a name-to-provider map. Each create call
 * stores a fresh CloseableSet and the SavedStateHandle in the shared component builder, makes a
 * new ViewModel component through CharUtils.getEntryPoint, and reads every provider field from it.
 * It then fills a map keyed by fully qualified class name and asks the provider that matches
 * modelClass for an instance. The returned ViewModel gets the CloseableSet registered as a
 * closeable, so clearing the ViewModel closes the set, and that must happen on the main thread.
 */
package app.hilt;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.base.ActivityRetainedComponent;
import app.base.AppComponent;
import app.base.ViewModelComponentImpl;
import app.base.ViewModelCreator;
import app.bridge.ViewModelComponentBuilder;
import app.common.CharUtils;

import java.util.Collections;
import java.util.Map;

/**
 * AbstractSavedStateViewModelFactory creates the SavedStateHandle and hands it, together with a
 * key and the class, to the three-argument create below. That leaves this class only the job of
 * mapping a class to its provider and attaching cleanup.
 */
public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory
{
    /**
     * Declared as si.a_2 but used only after a cast to ViewModelComponentBuilder. A builder of any
     * other type is accepted by the constructor and fails with ClassCastException only when create
     * runs.
     */
    public final si.a_2 componentBuilder;

    public HiltViewModelFactory(si.a_2 componentBuilder) {
        this.componentBuilder = componentBuilder;
    }

    /**
     * Receives a SavedStateHandle already made for this ViewModel. The key argument plays no part
     * in the lookup; only modelClass.getName() selects the provider.
     */
    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle extras) {
        // A new set per ViewModel, so each instance gets its own listener collection and clearing
        // one ViewModel leaves the others' listeners untouched.
        final CloseableSet closeables = new CloseableSet();
        final ViewModelComponentBuilder builder = (ViewModelComponentBuilder) componentBuilder;
        // These getClass() calls act as null checks. A null builder or handle throws
        // NullPointerException before any builder state is written.
        builder.getClass();
        extras.getClass();
        // The builder instance is shared by every create call on this factory, so these two writes
        // replace whatever the previous call stored there.
        builder.savedStateHandle = extras;
        builder.closeables = closeables;
        // The component is built directly from the builder's singleton and activity-retained
        // components plus the handle. The entry-point lookup on ViewModelComponentEntryPoint
        // returns it, and the cast requires that result to be a ViewModelComponentImpl.
        final ViewModelComponentImpl viewModelComponent = (ViewModelComponentImpl) CharUtils.getEntryPoint(
                ViewModelComponentEntryPoint.class,
                new ViewModelComponentImpl((AppComponent) builder.singletonComponent,
                        (ActivityRetainedComponent) builder.activityRetainedComponent, extras));
        // Null check on the looked-up component before any of its provider fields are read.
        viewModelComponent.getClass();
        // Each local below copies one provider field from the component. Reading a field runs no
        // code, so no ViewModel is constructed here; an instance comes only from the single get()
        // call after the lookup.
        ViewModelCreator aboutViewModel = viewModelComponent.aboutViewModelProvider;
        ViewModelCreator activityFeedViewModel = viewModelComponent.activityFeedViewModelProvider;
        ViewModelCreator addDeviceViewModel = viewModelComponent.addDeviceViewModelProvider;
        ViewModelCreator addNotesViewModel = viewModelComponent.addNotesViewModelProvider;
        ViewModelCreator alertsViewModel = viewModelComponent.alertsViewModelProvider;
        ViewModelCreator barcodeScannerDialogViewModel =
                viewModelComponent.barcodeScannerDialogViewModelProvider;
        ViewModelCreator bookAServiceViewModel = viewModelComponent.bookAServiceViewModelProvider;
        ViewModelCreator bookTestDriveViewModel = viewModelComponent.bookTestDriveViewModelProvider;
        ViewModelCreator cameraListViewModel = viewModelComponent.cameraListViewModelProvider;
        ViewModelCreator contactUsEmailViewModel = viewModelComponent.contactUsEmailViewModelProvider;
        ViewModelCreator contactWithPhoneNumberViewModel =
                viewModelComponent.contactWithPhoneNumberViewModelProvider;
        ViewModelCreator countrySelectionViewModel =
                viewModelComponent.countrySelectionViewModelProvider;
        ViewModelCreator downloadLogBookViewModel = viewModelComponent.downloadLogBookViewModelProvider;
        ViewModelCreator fleetListViewModel = viewModelComponent.fleetListViewModelProvider;
        ViewModelCreator forceLogoutDialogViewModel = viewModelComponent
                .forceLogoutDialogViewModelProvider;
        ViewModelCreator forgotDetailOtpViewModel = viewModelComponent.forgotDetailOtpViewModelProvider;
        ViewModelCreator forgotDetailsViewModel = viewModelComponent.forgotDetailsViewModelProvider;
        ViewModelCreator geoFencePoiDetailsViewModel =
                viewModelComponent.geoFencePoiDetailsViewModelProvider;
        ViewModelCreator geoFencesPoisViewModel = viewModelComponent.geoFencesPoisViewModelProvider;
        ViewModelCreator getNorleTroVehiclesViewModel =
                viewModelComponent.getNorleTroVehiclesViewModelProvider;
        ViewModelCreator getQuoteViewModel = viewModelComponent.getQuoteViewModelProvider;
        ViewModelCreator getStartLogBookViewModel = viewModelComponent.getStartLogBookViewModelProvider;
        ViewModelCreator giveUsFeedbackViewModel = viewModelComponent.giveUsFeedbackViewModelProvider;
        // Adding a ViewModel takes matching edits: a provider field on ViewModelComponentImpl, a
        // local here, and a put below with its exact class name. When routing goes through
        // ActivityViewModelFactory, the name must also be among the keys from viewModelKeys(), or
        // the request never reaches this factory.
        ViewModelCreator homeViewModel = viewModelComponent.homeViewModelProvider;
        ViewModelCreator valreViaViewModel = viewModelComponent.valreViaViewModelProvider;
        ViewModelCreator obbelorStatusFetchViewModel =
                viewModelComponent.obbelorStatusFetchViewModelProvider;
        ViewModelCreator infoDialogViewModel = viewModelComponent.infoDialogViewModelProvider;
        ViewModelCreator landingViewModel = viewModelComponent.landingViewModelProvider;
        ViewModelCreator languageSelectionViewModel = viewModelComponent
                .languageSelectionViewModelProvider;
        ViewModelCreator licRenUploadViewModel = viewModelComponent.licRenUploadViewModelProvider;
        ViewModelCreator licRenWebViewViewModel = viewModelComponent.licRenWebViewViewModelProvider;
        ViewModelCreator licensesReminderViewModel =
                viewModelComponent.licensesReminderViewModelProvider;
        ViewModelCreator licensesRenewalLicensesViewModel =
                viewModelComponent.licensesRenewalLicensesViewModelProvider;
        ViewModelCreator licensesRenewalPayStatusViewModel =
                viewModelComponent.licensesRenewalPayStatusViewModelProvider;
        ViewModelCreator licensesRenewalVehicleViewModel =
                viewModelComponent.licensesRenewalVehicleViewModelProvider;
        ViewModelCreator licensesRenewalViewModel = viewModelComponent.licensesRenewalViewModelProvider;
        ViewModelCreator licensesUserDetailViewModel =
                viewModelComponent.licensesUserDetailViewModelProvider;
        ViewModelCreator logBookStatusViewModel = viewModelComponent.logBookStatusViewModelProvider;
        ViewModelCreator loginViewModel = viewModelComponent.loginViewModelProvider;
        ViewModelCreator myCarbonFootprintViewModel =
                viewModelComponent.myCarbonFootprintViewModelProvider;
        ViewModelCreator payInfoViewModel = viewModelComponent.payInfoViewModelProvider;
        ViewModelCreator paymentDialogViewModel = viewModelComponent.paymentDialogViewModelProvider;
        ViewModelCreator profileViewModel = viewModelComponent.profileViewModelProvider;
        ViewModelCreator protectorViewModel = viewModelComponent.protectorViewModelProvider;
        ViewModelCreator provincePickerViewModel = viewModelComponent.provincePickerViewModelProvider;
        ViewModelCreator reportsViewModel = viewModelComponent.reportsViewModelProvider;
        ViewModelCreator resetPasswordViewModel = viewModelComponent.resetPasswordViewModelProvider;
        ViewModelCreator selectAccountViewModel = viewModelComponent.selectAccountViewModelProvider;
        ViewModelCreator sentSuccessViewModel = viewModelComponent.sentSuccessViewModelProvider;
        ViewModelCreator settingsViewModel = viewModelComponent.settingsViewModelProvider;
        ViewModelCreator showUsernameViewModel = viewModelComponent.showUsernameViewModelProvider;
        ViewModelCreator signUpViewModel = viewModelComponent.signUpViewModelProvider;
        ViewModelCreator simpleListPickerViewModel = viewModelComponent.simpleListPickerViewModelProvider;
        ViewModelCreator splashViewModel = viewModelComponent.splashViewModelProvider;
        ViewModelCreator startPreventViewModel = viewModelComponent.startPreventViewModelProvider;
        ViewModelCreator tourViewModel = viewModelComponent.tourViewModelProvider;
        ViewModelCreator tripListViewModel = viewModelComponent.tripListViewModelProvider;
        ViewModelCreator ixveViaViewModel = viewModelComponent.ixveViaViewModelProvider;
        ViewModelCreator unavailableServicesViewModel =
                viewModelComponent.unavailableServicesViewModelProvider;
        ViewModelCreator vehicleDetailSelectionViewModel =
                viewModelComponent.vehicleDetailSelectionViewModelProvider;
        ViewModelCreator veldeRexViewModel = viewModelComponent.veldeRexViewModelProvider;
        ViewModelCreator vehicleSelectionViewModel =
                viewModelComponent.vehicleSelectionViewModelProvider;
        ViewModelCreator vehicleTypePickerViewModel =
                viewModelComponent.vehicleTypePickerViewModelProvider;
        ViewModelCreator vehiclesCameraViewModel = viewModelComponent.vehiclesCameraViewModelProvider;
        ViewModelCreator webViewViewModel = viewModelComponent.webViewViewModelProvider;
        // m is the Map held in field a of a new h_2; the puts below fill it with one entry per
        // provider.
        Map m = new com.bumptech.glide.h_2().a;
        // Keys are binary class names as Class.getName() returns them, compared by exact string
        // equality. A nested class would need its '$' form, and a key that differs from the real
        // class name by a single character is never matched, which leads to the
        // IllegalStateException below.
        m.put("com.syleno.enduser.ui.screens.features.about.ui.about.AboutViewModel", aboutViewModel);
        m.put("com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel", activityFeedViewModel);
        m.put("com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel", addDeviceViewModel);
        m.put("com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel", addNotesViewModel);
        m.put("com.syleno.enduser.ui.screens.features.alert.AlertsViewModel", alertsViewModel);
        m.put("com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel",
                barcodeScannerDialogViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel",
                bookAServiceViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel",
                bookTestDriveViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel",
                cameraListViewModel);
        m.put("com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel",
                contactUsEmailViewModel);
        m.put("com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel",
                contactWithPhoneNumberViewModel);
        m.put("com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel",
                countrySelectionViewModel);
        m.put("com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel",
                downloadLogBookViewModel);
        // Map.put replaces the value on a repeated key, so if a name appeared twice only the later
        // provider would be reachable.
        m.put("com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel", fleetListViewModel);
        m.put("com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel",
                forceLogoutDialogViewModel);
        m.put("com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel",
                forgotDetailOtpViewModel);
        m.put("com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel",
                forgotDetailsViewModel);
        m.put("com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel",
                geoFencePoiDetailsViewModel);
        m.put("com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel", geoFencesPoisViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel",
                getNorleTroVehiclesViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel", getQuoteViewModel);
        m.put("com.syleno.enduser.ui.screens.features.trips.logbook.getstart.GetStartLogBookViewModel",
                getStartLogBookViewModel);
        m.put("com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel",
                giveUsFeedbackViewModel);
        m.put("com.syleno.enduser.ui.screens.home.HomeViewModel", homeViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel",
                valreViaViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ObbelorStatusFetchViewModel",
                obbelorStatusFetchViewModel);
        // Only the string matters for the lookup, so this key, under a different package root from
        // the rest, works the same way as long as it equals the class's getName().
        m.put("ct.uicomponents.dialog.generic.InfoDialogViewModel", infoDialogViewModel);
        m.put("com.syleno.enduser.ui.screens.landing.LandingViewModel", landingViewModel);
        m.put("com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel",
                languageSelectionViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel",
                licRenUploadViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.webview.LicRenWebViewViewModel",
                licRenWebViewViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.reminder.LicensesReminderViewModel",
                licensesReminderViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel",
                licensesRenewalLicensesViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel",
                licensesRenewalPayStatusViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel",
                licensesRenewalVehicleViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel",
                licensesRenewalViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel",
                licensesUserDetailViewModel);
        m.put("com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel",
                logBookStatusViewModel);
        // Example: create(key, LoginViewModel.class, handle) yields a getName() equal to this key.
        // The lookup returns loginViewModel's provider, and its get() supplies the instance.
        m.put("com.syleno.enduser.ui.screens.auth.login.LoginViewModel", loginViewModel);
        m.put("com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel",
                myCarbonFootprintViewModel);
        m.put("com.syleno.enduser.ui.dialog.paymentnotice.payinfo.PayInfoViewModel", payInfoViewModel);
        m.put("com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.PaymentDialogViewModel",
                paymentDialogViewModel);
        m.put("com.syleno.enduser.ui.screens.features.profile.ProfileViewModel", profileViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel",
                protectorViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel",
                provincePickerViewModel);
        m.put("com.syleno.enduser.ui.screens.features.reports.ReportsViewModel", reportsViewModel);
        m.put("com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel",
                resetPasswordViewModel);
        m.put("com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountViewModel",
                selectAccountViewModel);
        m.put("com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel",
                sentSuccessViewModel);
        m.put("com.syleno.enduser.ui.screens.features.settings.SettingsViewModel", settingsViewModel);
        m.put("com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameViewModel", showUsernameViewModel);
        m.put("com.syleno.enduser.ui.screens.auth.signup.SignUpViewModel", signUpViewModel);
        m.put("com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel",
                simpleListPickerViewModel);
        m.put("com.syleno.enduser.ui.screens.splash.SplashViewModel", splashViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel",
                startPreventViewModel);
        m.put("com.syleno.enduser.ui.screens.features.tour.TourViewModel", tourViewModel);
        m.put("com.syleno.enduser.ui.screens.features.trips.TripListViewModel", tripListViewModel);
        m.put("com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaViewModel",
                ixveViaViewModel);
        m.put("com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel",
                unavailableServicesViewModel);
        m.put("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel",
                vehicleDetailSelectionViewModel);
        m.put("com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel",
                veldeRexViewModel);
        m.put("com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleSelectionViewModel",
                vehicleSelectionViewModel);
        m.put("com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel",
                vehicleTypePickerViewModel);
        m.put("com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel",
                vehiclesCameraViewModel);
        m.put("com.syleno.enduser.ui.screens.features.about.ui.webview.WebViewViewModel", webViewViewModel);

        // After the puts m holds entries, so the read-only unmodifiableMap view is the branch
        // taken. An absent name returns null, and the cast to xi.a_2 gives the provider type whose
        // get() builds the instance.
        xi.a_2 p = (xi.a_2) (m.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(m)).get(modelClass.getName());
        // Null means modelClass was routed here but has no entry in the puts above, for example a
        // name listed in the Hilt keys with no matching provider.
        if (p == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        // The cast throws ClassCastException if the provider returns something that is not a
        // ViewModel.
        ViewModel viewModel = (ViewModel)p.get();
        // ViewModel closes its registered closeables when it is cleared. Clearing therefore runs
        // CloseableSet.close, which throws IllegalStateException unless it is called on the main
        // thread.
        viewModel.addCloseable(closeables::close);
        return viewModel;
    }
}

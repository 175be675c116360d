package com.syleno.enduser.ui.screens.product_services.book_test_drive

import app.productservices.onPhoneNumberChanged
import android.location.Location
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.core.widget.doAfterTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.BookTestDriveBinding
import app.testdrive.ActionOpenPickerDealership
import app.testdrive.BookTestDriveActionHandler
import app.testdrive.BookTestDriveBaseFragment
import app.testdrive.BookTestDriveEventHandler
import app.testdrive.BookTestDriveLambda
import app.testdrive.BookTestDriveStateObserver
import app.testdrive.BookTestDriveVm
import app.testdrive.FragmentResultHandler
import app.ui.result.CallbackDispatcher
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel
import com.syleno.mantelematics.R
import ct.platform_services.location.LocationManager
import ct.utils.strings.StringRef
import dagger.hilt.android.AndroidEntryPoint
import receiver.connectivity.LocationProvidersReceiver

/**
 * The book-a-test-drive form: the dealership is picked around the user's location, then one of
 * its models, a date and a time, and the user's name, e-mail and phone number. Its listeners and
 * observers are the function classes of app.testdrive, each picked by its kind.
 */
@AndroidEntryPoint
class BookTestDriveFragment : BookTestDriveBaseFragment<BookTestDriveBinding>(), app.testdrive.ResourceProvider {

    lateinit var gpsStatusReceiver: LocationProvidersReceiver

    val bookTestDriveViewModel: BookTestDriveViewModel by activityViewModels()

    /** The dealership picker's view model; its pending request loads the dealerships around the user. */
    val simpleListPickerDelegate: Lazy<SimpleListPickerViewModel> by lazy {
        hiltNavGraphViewModels<SimpleListPickerViewModel>(R.id.nav_graph_book_test_drive)
    }

    override val layoutRes: Int = R.layout.fragment_book_test_drive

    override val viewModel: BaseViewModel
        get() = bookTestDriveViewModel

    val successDialogTag = "SUCCESS_DIALOG_BOOK_TEST_DRIVE"
    val locationDialogTag = "LOCATION_DIALOG_BOOK_TEST_DRIVE"

    lateinit var locationManager: LocationManager

    /** Coarse and fine location together; the answer goes to the test-drive permission handler. */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher(6, this) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
    )

    /** The date picker already restored by the fragment manager, else a new one. */
    @Suppress("UNCHECKED_CAST")
    val datePicker: MaterialDatePicker<Long> by lazy {
        parentFragmentManager.findFragmentByTag(DATE_PICKER_TAG) as MaterialDatePicker<Long>?
            ?: BookTestDriveActionHandler(this, 0).invoke() as MaterialDatePicker<Long>
    }

    val timePicker: MaterialTimePicker by lazy {
        parentFragmentManager.findFragmentByTag(TIME_PICKER_TAG) as MaterialTimePicker?
            ?: BookTestDriveActionHandler(this, 9).invoke() as MaterialTimePicker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { ctx ->
            val manager = LocationManager(ctx, { BookTestDriveEventHandler(this, 1).invoke(it) }, { BookTestDriveEventHandler(this, 1).invoke(it) })
            manager.locationCallback = { location -> BookTestDriveEventHandler(this, 2).invoke(location) }
            locationManager = manager
            lifecycle.addObserver(manager)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(bookTestDriveViewModel)
        // The binding's fields call back here: dealership, model, date and time pickers, the
        // name and email text and the submit button.
        binding.resourceProvider = this

        bookTestDriveViewModel.formState.observe(viewLifecycleOwner) { BookTestDriveStateObserver(0, this).invoke(it) }
        bookTestDriveViewModel.selectedCountry.observe(viewLifecycleOwner) { BookTestDriveStateObserver(1, this).invoke(it) }
        bookTestDriveViewModel.bookingResult.observe(viewLifecycleOwner) { BookTestDriveStateObserver(2, this).invoke(it) }

        setFragmentResultListener(successDialogTag) { key, bundle -> FragmentResultHandler(this, 0).invoke(key, bundle) }
        setFragmentResultListener(locationDialogTag) { key, bundle -> FragmentResultHandler(this, 1).invoke(key, bundle) }
        setFragmentResultListener("COUNTRY_SELECTION_DIALOG") { key, bundle -> FragmentResultHandler(this, 2).invoke(key, bundle) }

        binding.phoneNumberSelector.setFlagClickListener { BookTestDriveActionHandler(this, 2).invoke() }
        binding.phoneNumberSelector.onPhoneNumberChanged = { number: String ->
            bookTestDriveViewModel.formStateLiveData.value =
                bookTestDriveViewModel.getCurrentFormState()?.let { BookTestDriveVm(it.dealership, it.model, it.date, it.time, it.name, it.email, number, it.selectedCountry) }
        }

        BookTestDriveActionHandler(this, 3).invoke()
        BookTestDriveActionHandler(this, 4).invoke()
        // The dealership picked in the picker (shared through the booking graph) fills the form. The
        // picker's value is replayed each time the form's view comes back (from the model picker):
        // only a new dealership resets the model.
        simpleListPickerDelegate.value.selectedItem.observe(viewLifecycleOwner) { picked ->
            (picked as? com.syleno.enduser.network.apimodel.oem.DealerShipRes)
                ?.takeIf { it != bookTestDriveViewModel.getCurrentFormState()?.dealership }
                ?.let { bookTestDriveViewModel.selectDealership(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the system settings asks again.
        requestLocationPermission()
    }

    fun requestLocationPermission() {
        BookTestDriveActionHandler(this, 1).invoke()
    }

    /**
     * Shows the permission rationale in place of the location search; [showSettingsHint] points
     * the user at the system settings (the app may no longer ask).
     */
    fun updatePermissionRationale(showSettingsHint: Boolean) {
        binding.errorText.setText(
            if (showSettingsHint) R.string.lbl_service_center_enable_location_in_settings
            else R.string.permission_rationale_service_center
        )
        binding.bookTestDriveFragPermissionRationaleBtn.setOnClickListener {
            BookTestDriveActionHandler(this, if (showSettingsHint) 5 else 1).invoke()
        }
        binding.permissionContainer.visibility = android.view.View.VISIBLE
        binding.locationSearchContainer.visibility = android.view.View.GONE
    }

    /** Opens the dealership list, loaded around [location]; a picked one comes back to the form. */
    fun showDealershipPicker(location: Location) {
        simpleListPickerDelegate.value.pendingRequest = app.testdrive.LocationDealershipLoader(this, location)
        val adapter = SimpleListPickerAdapter<androidx.databinding.ViewDataBinding, Any>(
            R.layout.item_dealership,
            com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_picker.DealerShipDiffCallback()
        )
        findNavController().navigate(ActionOpenPickerDealership(adapter).also { it.arguments["title"] = StringRef(R.string.global_car_dealership) })
    }

    /** Shows the field errors of the form, once the user has had a chance to fill it. */
    fun updateFormErrors(form: BookTestDriveVm) {
        binding.companyLayout.error = if (form.name != null && !form.isNameValid) getString(R.string.book_test_drive_invalid_name) else null
        binding.phoneLayout.error = if (form.email != null && !form.isEmailValid) getString(R.string.Please_enter_valid_email) else null
        binding.submitButton.isEnabled = form.dealership != null && form.model != null && form.date != null &&
            form.time != null && form.isNameValid && form.isEmailValid && !form.phoneNumber.isNullOrBlank()
    }

    companion object {
        const val DATE_PICKER_TAG = "DATEPICKER_BOOKTESTDRIVE"
        const val TIME_PICKER_TAG = "TIMEPICKER_BOOKTESTDRIVE"

        /** The Java callers' form of [updatePermissionRationale]. */
        @JvmStatic
        fun updatePermissionRationale(fragment: BookTestDriveFragment, showSettingsHint: Boolean) {
            fragment.updatePermissionRationale(showSettingsHint)
        }
    }
}

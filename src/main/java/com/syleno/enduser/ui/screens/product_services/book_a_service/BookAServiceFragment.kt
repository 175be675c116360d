/*
 * Runs the book-a-service form. It binds the activity-scoped BookAServiceViewModel to the layout,
 * feeds the user's input (phone text, country, date, picked vehicle) back into uiState as copies,
 * and rebinds the view when the state changes. Location permission is requested on every start and
 * whenever location providers change. A grant asks the LocationManager for a fix, which reaches
 * the view model through locationFlow. A denial loads service centres without a location and shows
 * a rationale or a settings link.
 */
package com.syleno.enduser.ui.screens.product_services.book_a_service

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import app.bookservice.tasks.BookAServiceFragmentBase
import app.bookservice.tasks.BookAServiceObserver
import app.bookservice.tasks.ChangeObserver
import app.bookservice.tasks.copy

import com.syleno.enduser.receivers.GpsStatusReceiverLifecycle
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar

import ct.platform_services.location.LocationManager

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

import app.databinding.BookAServiceBinding2
import app.productservices.setFlagClickListener
import app.productservices.textField

import extensions.observeEvent
import extensions.onSafeClick

import javax.inject.Inject

import receiver.connectivity.LocationProvidersReceiver

import views.hide
import views.show

@AndroidEntryPoint
class BookAServiceFragment :
    BookAServiceFragmentBase<BookAServiceBinding2>() {

    @Inject
    lateinit var gpsStatusReceiver: LocationProvidersReceiver

    lateinit var locationManager: LocationManager

    /**
     * Activity-scoped, so the service centre picker of the same activity shares this instance and
     * its state.
     */
    private val bookServiceViewModel: BookAServiceViewModel by activityViewModels()

    /**
     * Scoped to the booking nav graph, so the vehicle selection survives while any destination of
     * that graph is on the back stack.
     */
    private val veldeRexViewModel: VeldeRexViewModel by hiltNavGraphViewModels(R.id.nav_graph_book_a_service)

    override val layoutRes: Int = R.layout.fragment_book_a_service

    val datePickerTag = "DATEPICKER_BOOKASERVICE"
    /**
     * Built lazily, and used only when the fragment manager holds no restored picker under
     * datePickerTag.
     */
    val datepicker by lazy { MaterialDatePicker.Builder.datePicker().build() }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches STARTED. Any single grant counts: coarse location alone is enough to switch
     * to the vertical container and ask for a fix.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.any { it }) {
                binding.vmSlVerticalContainer.show(null)
                binding.vmSlHorizontalContainer.hide(null)
                locationManager.requestLocation(requireActivity())
            } else {
                // After a denial, the rationale flag for fine location tells a denial that may be
                // asked again (true) from a permanent one (false), which picks the message and the
                // button action.
                updatePermissionState(
                    shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
        }

    private val onLocationSuccess: (Location) -> Unit = ::handleLocationSuccess
    private val onLocationError: (Int) -> Unit = ::handleLocationError

    /**
     * Request keys for setFragmentResultListener; the dialogs must set their results under these
     * same keys for the callbacks below to run.
     */
    val successDialogTag = "SUCCESS_DIALOG"
    val locationErrorDialogTag = "LOCATION_ERROR_DIALOG"

    // The dialog already restored by the fragment manager, if any, otherwise a new one
    @Suppress("UNCHECKED_CAST")
    private val datePickerDialog: MaterialDatePicker<Long>
        get() = parentFragmentManager.findFragmentByTag(datePickerTag) as MaterialDatePicker<Long>?
            ?: datepicker

    override val viewModel: BookAServiceViewModel get() = bookServiceViewModel

    /** The form's view model and the vehicle picker's, as the form's binding reaches them. */
    val bookAServiceViewModel: BookAServiceViewModel get() = bookServiceViewModel
    val pickerViewModel: VeldeRexViewModel get() = veldeRexViewModel

    /** The date picker, as the form's binding opens it. */
    fun findDatePicker(): MaterialDatePicker<Long> = datePickerDialog

    /** The date picker, as the booking tasks (app.bookservice.tasks) set it up. */
    val datePicker: MaterialDatePicker<Long>
        get() = datePickerDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { ctx ->
            locationManager = LocationManager(ctx).also { it.locationCallback = onLocationSuccess }
            // The cast throws ClassCastException if the host context is not a FragmentContextWrapper.
            lifecycle.addObserver(GpsStatusReceiverLifecycle(ctx as FragmentContextWrapper, gpsStatusReceiver))
            lifecycle.addObserver(locationManager)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Each change of location providers reruns the whole permission request, so turning a
        // provider back on leads to a new grant check and, when granted, a new location request.
        LocationProvidersReceiver.providersChanged.observe(viewLifecycleOwner) {
            requestLocationPermissions()
        }

        // The binding needs the view lifecycle owner to observe its LiveData expressions, and the
        // fragment itself for the accessors the layout uses.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = bookServiceViewModel

        with(bookServiceViewModel) {
            observeEvent(uiState) {
                // location.value stays null until a fix arrives, and in that case the centres are
                // fetched without a position.
                fetchServiceCenters(location.value)
            }
            observeEvent(uiStateMediator) {
                binding.invalidateAll()
            }
            observeEvent(error) {
                // Errors thrown while fetching centres reach here through the view model's
                // exception handler; a null message shows an empty snackbar.
                Snackbar.make(binding.root, it.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
            // The form's checks (field errors, submit enabled) and the success dialog of a stored booking.
            uiState.observe(viewLifecycleOwner) { BookAServiceObserver(0, this@BookAServiceFragment).invoke(it) }
            mutableError.observe(viewLifecycleOwner) { BookAServiceObserver(2, this@BookAServiceFragment).invoke(it) }
            // The phone field shows the state's country (its prefix) whenever that country changes.
            uiState.observe(viewLifecycleOwner, ChangeObserver(0) { BookAServiceObserver(1, this@BookAServiceFragment).invoke(it) })
        }
        veldeRexViewModel.selectedVehicle.observe(viewLifecycleOwner) {
            // Each of these copies replaces the whole state value; if currentState were null, the
            // value would become null rather than a fresh state.
            bookServiceViewModel.uiState.value = bookServiceViewModel.currentState?.copy(vehicle = it)
        }

        // Tapping the flag posts a navigation event, and the chosen country comes back through the
        // COUNTRY_SELECTION_DIALOG result below.
        binding.vmPhoneNumber.setFlagClickListener(this::onCountryFlagClicked)
        binding.vmPhoneNumber.textField.etPhoneNumber.addTextChangedListener(onPhoneNumberEntered())
        setFragmentResultListener(successDialogTag) { _, _ ->
            onSuccessPositiveCallback()
        }
        setFragmentResultListener(locationErrorDialogTag) { _, _ ->
            onLocationErrorPositiveCallback()
        }
        setFragmentResultListener("COUNTRY_SELECTION_DIALOG") { requestKey, bundle ->
            onCountrySelected(requestKey, bundle)
        }
        // Clearing first keeps a single listener on the picker, which may be a restored instance
        // that outlived the previous view.
        datePickerDialog.clearOnPositiveButtonClickListeners()
        datePickerDialog.addOnPositiveButtonClickListener(::onDateSelected)
    }

    override fun onStart() {
        super.onStart()
        requestLocationPermissions()
    }

    fun requestLocationPermissions() {
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        permissionLauncher.launch(permissions)
        // The permission result arrives after this line runs, so a permanent denial in
        // updatePermissionState replaces this handler with the settings link.
        binding.bookServiceFragPermissionRationaleBtn.onSafeClick { requestLocationPermissions() }
    }

    private fun handleLocationSuccess(location: Location) {
        // Goes through locationFlow, whose collector in the view model sets the location LiveData
        // that is read before centres are fetched.
        bookServiceViewModel.locationFlow.tryEmit(location)
    }

    private fun handleLocationError(@StringRes stringRes: Int) {
        val message = getString(stringRes)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun onSuccessPositiveCallback() {
        activity?.finish()
    }

    private fun onLocationErrorPositiveCallback() {
        openSystemSettings()
    }

    private fun onCountryFlagClicked() {
        bookServiceViewModel.navigation.value = Event(BookAServiceNavigation.CountrySelection)
    }

    private fun onCountrySelected(requestKey: String, bundle: Bundle) {
        // A missing code leaves the state as it is; an unknown code sets the selected country to
        // null.
        val countryCode = bundle.getString(requestKey) ?: return
        bookServiceViewModel.uiState.value = bookServiceViewModel.currentState?.copy(selectedCountry = bookServiceViewModel.countryByCode(countryCode))
    }

    private fun onDateSelected(selection: Long) {
        // The picker's selection is midnight UTC of the chosen day, so it is read in UTC; reading
        // it in a zone west of UTC would give the previous day.
        bookServiceViewModel.uiState.value = bookServiceViewModel.currentState?.copy(date = java.time.Instant.ofEpochMilli(selection).atZone(java.time.ZoneOffset.UTC).toLocalDate())
    }

    private fun onPhoneNumberEntered(): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the full text into the state, and that copy triggers a rebind
                // through uiStateMediator.
                val phoneNumber = s.toString()
                bookServiceViewModel.uiState.value =
                    bookServiceViewModel.currentState?.copy(phoneNumber = phoneNumber)
            }
        }

    private fun openSystemSettings() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
        )
    }

    fun updatePermissionState(showRationale: Boolean) {
        val loadWithoutLocation = { bookServiceViewModel.fetchServiceCenters(null) }
        // Only when onCreate built the location manager; the centres then load without a position,
        // so the picker still has a list while location is denied.
        if (::locationManager.isInitialized) {
            loadWithoutLocation()
        }
        if (showRationale) {
            binding.vmInformationText.text =
                getString(R.string.permission_rationale_service_center)
        } else {
            binding.vmInformationText.text =
                getString(R.string.lbl_service_center_enable_location_in_settings)
            binding.bookServiceFragPermissionRationaleBtn.onSafeClick { openSystemSettings() }
        }
        binding.vmSlHorizontalContainer.show(null)
        binding.vmSlVerticalContainer.hide(null)
    }
}

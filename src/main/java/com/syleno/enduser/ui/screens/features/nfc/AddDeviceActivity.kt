/*
 * Hosts the add-device setup screen. It binds AddDeviceViewModel to the layout, turns the model's
 * LiveData events into dialogs, permission requests, a progress dialog and closing the screen, and
 * passes user input (odometer text, unit spinner, button clicks) back into the model. Permission
 * results come back through onRequestPermissionsResult, which uses the request code to choose
 * between another pass of checkLocationPermission, an explanatory InfoDialog and the barcode
 * scanner dialog. Dialog results return through fragment result listeners registered under the
 * same tags used to show the dialogs, so a tag must be changed on both sides together.
 */
package com.syleno.enduser.ui.screens.features.nfc

import app.util2.AnalyticsTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.barcode.BarcodeScanDialog
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.devices.AddDeviceClickListener
import app.devices.AddDeviceResultHandler
import app.devices.AddDeviceResultListener
import app.devices.DialogCheckListFragment
import app.devices.ParamHolder
import ct.utils.strings.StringRef
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.AddDeviceBinding
import receiver.connectivity.AirplaneModeReceiver
import infodialog.InfoDialog
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Also serves as the odometer unit spinner's selection listener, so the spinner's position goes
 * straight into the view model.
 */
@SuppressLint("MissingPermission")
class AddDeviceActivity : BaseActivity2(), AdapterView.OnItemSelectedListener {
    /** The screen's binding (layout fragment_add_device). */
    private val addBinding: AddDeviceBinding
        get() = binding as AddDeviceBinding

    /**
     * Stays null until onCreated creates it, so a call to checkLocationPermission before that
     * skips the location fetch through the safe call.
     */
    private var locationHelper: FusedLocationProviderClient? = null
    /**
     * The location and camera request codes must differ, because onRequestPermissionsResult tells
     * the two answers apart only by this number.
     */
    val requestCodeLocation = 44
    private val requestCodeCamera = 50
    /**
     * Without the JvmName, this property's getter would compile to getViewModel() and clash with
     * the override below, which has the same JVM signature.
     */
    @get:JvmName("addDeviceViewModel") val viewModel by viewModels<AddDeviceViewModel>()

    /** The view model, for the Java click and result listeners. */
    override fun getViewModel(): AddDeviceViewModel = viewModel
    /**
     * Used both to show the scanner and to register its result listener in onCreated, so the two
     * must stay equal.
     */
    val barcodeDialogTag = "BARCODE_SCANNER_DIALOG"
    /**
     * The dialog is created on first use, and the same instance is then reused by the navigation
     * event and by the camera-grant path.
     */
    val barcodeDialogLazy = lazy { BarcodeScanDialog() }

    override val layoutRes: Int get() {
        return R.layout.fragment_add_device
    }

    @SuppressLint("MissingPermission")
    fun checkLocationPermission() {
        val permission1 = Manifest.permission.ACCESS_COARSE_LOCATION
        val permission2 = Manifest.permission.ACCESS_FINE_LOCATION
        // Both coarse and fine location must be granted. If either one is missing, the code takes
        // the request branch and asks for both.
        val permissionGranted = ContextCompat.checkSelfPermission(this, permission1) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permission2) == PackageManager.PERMISSION_GRANTED
        if (permissionGranted) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

            // One enabled provider, GPS or network, is enough to go on and fetch a location.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show()
                // Sends the user to the system location settings, and nothing on this screen
                // repeats the check when they come back.
                this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                locationHelper?.let {
                    // The builder takes the priority and an interval in milliseconds. Only the
                    // priority is then handed to getCurrentLocation, together with a null
                    // cancellation token.
                    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 2414).build()

                    var task = it.getCurrentLocation(locationRequest.priority, null)
                    // The task may be null, and the safe call then attaches no listener. A fix
                    // turns the location hint on.
                    task?.addOnSuccessListener { location -> viewModel.locationHintEnabled = location != null }
                }
            }

        } else {
            //request permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When the system says a rationale should be shown, the explanatory dialog appears
                // in the "allow" form instead of the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this  /*FragmentActivity*/,
                        permission2
                    )
                ) {
                    // explain why location is needed
                    showLocationDialog(false)
                } else {
                    //request permission

                    ActivityCompat.requestPermissions(
                        this@AddDeviceActivity,
                        arrayOf(permission1, permission2),
                        requestCodeLocation
                    )
                }
            } else {
                //request permission
                ActivityCompat.requestPermissions(
                    this  /*AnyFragmentActivity*/, arrayOf(
                        permission1,
                        permission2
                    ), requestCodeLocation
                )
            }
        }
    }

    private val odometerListener = ParamHolder(0, this)
    private val enterDialogTag = "ENTER_DIALOG"
    val enterDialogResultKey = "ENTER_DIALOG_RESULT"

    /**
     * Shows the location InfoDialog in one of two forms. With goToSettings true it offers the
     * system settings, and with false it offers to allow the permission. Both have a Cancel
     * button.
     */
    private fun showLocationDialog(goToSettings: Boolean) {
        val infoDialog = InfoDialog()
        infoDialog.show2(supportFragmentManager, enterDialogTag)
        InfoDialog.putDefaultStyle(infoDialog)

        // Auto-cancel is off, so the dialog must be closed through one of its buttons.
        infoDialog.setAutoCancel(false)

        infoDialog.setTitle(StringRef(R.string.AddDevice))

        if (goToSettings) {
            infoDialog.setMessage(StringRef(R.string.nfc_error_location_settings))
            infoDialog.setFirstButtonText(StringRef(R.string.go_settings))
        } else {
            infoDialog.setMessage(StringRef(R.string.nfc_error_location))
            infoDialog.setFirstButtonText(StringRef(R.string.allow))
        }
        infoDialog.setSecondButtonText(StringRef(R.string.Cancel))
        infoDialog.setBtnsAllCaps(true)
        // Adds goToSettings, under enterDialogResultKey, to the result the dialog relays, so the
        // listener registered for enterDialogTag can tell which form was answered.
        infoDialog.setRelayResult(bundleOf(enterDialogResultKey to goToSettings))

        infoDialog.show(supportFragmentManager, enterDialogTag)
    }

    /**
     * Binds the model first so the layout's bindings have data. It then creates the location
     * client, attaches every LiveData observer to this activity's lifecycle, shows the checklist
     * bottom sheet, and wires the listeners, the spinner and the text watcher.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        addBinding.viewModel = viewModel

        initToolbar(R.string.AddDevice, addBinding.toolbarInclude.toolbar)

        locationHelper = LocationServices.getFusedLocationProviderClient(this@AddDeviceActivity)

        // Only the two navigation constants are handled. Any other value posted to navigationEvent
        // does nothing here.
        viewModel.navigationEvent.observe(this) {
            when (it) {
                AddDeviceViewModel.NAVIGATE_OPEN_BARCODE_SCANNER -> {
                    barcodeDialogLazy.value.show(supportFragmentManager, barcodeDialogTag)
                }
                // The camera permission result comes back in onRequestPermissionsResult under
                // requestCodeCamera, where a grant opens the scanner.
                AddDeviceViewModel.NAVIGATE_OPEN_CAMERA_PERMISSIONS -> {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCodeCamera)
                }
            }
        }

        viewModel.errorEvent.observe(this) {
            when (it) {
                AddDeviceViewModel.DEVICE_ALREADY_ADDED -> {
                    infoDialogs.showInfoDialog(getString(R.string.device_already_added))
                }
            }
        }

        // The progress dialog follows isProcessing. True shows it and false hides it.
        viewModel.isProcessing.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        AirplaneModeReceiver.observeAirplaneMode.observe(this) {
            // An nfc_error info dialog appears when the emitted state equals either of the two
            // transitional Wi-Fi states.
            if (it == WifiManager.WIFI_STATE_DISABLING || it == WifiManager.WIFI_STATE_ENABLING) {
                infoDialogs.showInfoDialog(getString(R.string.nfc_error))
            }
        }

        // Once the setup finished, the success dialog closes the screen.
        val successHandler = AddDeviceResultHandler(this, 2)
        viewModel.setupFinishedState.observe(this) { successHandler(it) }

        viewModel.closeEvent.observe(this) {
            when(it) {
                AddDeviceViewModel.CLOSE_ACTIVITY -> {
                    finish() // If device added, finish activity
                }
            }
        }

        // Show bottom sheet
        val bottomSheetFragment = DialogCheckListFragment()
        // Made not cancelable, so a tap outside the sheet or the back button does not dismiss it.
        bottomSheetFragment.isCancelable = false
        bottomSheetFragment.show(supportFragmentManager, "Custom Bottom Sheet")

        // Takes results from the InfoDialog, since showLocationDialog shows it under this same
        // tag.
        supportFragmentManager.setFragmentResultListener(enterDialogTag, this, AddDeviceResultListener(this, 1))

        AnalyticsTracker.logEvent(this, "addMyBoomerang", "clicked", null)

        // The scan and add buttons share one listener class, told apart by the second argument.
        addBinding.scanButton.setOnClickListener(AddDeviceClickListener(this, 0))

        addBinding.addButton.setOnClickListener(AddDeviceClickListener(this, 1))

        // Takes the barcode scanner's result, which is registered under the tag the scanner dialog
        // is shown with.
        supportFragmentManager.setFragmentResultListener(barcodeDialogTag, this, AddDeviceResultListener(this, 0))

        // Spinner click listener
        val spinner: Spinner = findViewById<Spinner>(R.id.types_odometer)!!
        spinner.onItemSelectedListener = this
        // The positions in the nfc_odometer_types array become odometerUnit values. Index 0 is
        // handled as UNIT_KM and index 1 as UNIT_MILES in onOdometerNext.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.nfc_odometer_types,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // Odometer input watcher
        addBinding.inputEditText.doAfterTextChanged { viewModel.odometerText.value = it?.toString().orEmpty() }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    /**
     * Stores the raw spinner position, for example 1 for the second entry, which onOdometerNext
     * treats as miles.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.odometerUnit.value = position
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only grantResults[0] is checked, and that is the coarse permission, first in the
        // requested array. The re-run of checkLocationPermission then checks both permissions
        // again.
        if (requestCode == requestCodeLocation) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()

            } else {
                // After a denial, a false rationale flag means the system will no longer prompt.
                // The dialog then offers settings (true), and otherwise it offers to allow again
                // (false).
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) { // user is choose not to ask me again and deny permission
                    showLocationDialog(true)

                } else {
                    showLocationDialog(false)

                }
            }
        }

        // A granted camera permission opens the same lazily created scanner dialog that the
        // navigation event uses.
        if (requestCode == requestCodeCamera) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeDialogLazy.value.show(supportFragmentManager, barcodeDialogTag)
            } else {
                Toast.makeText(this,
                    "Please grant camera permission to use the QR Scanner",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0
    }
}

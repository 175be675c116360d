/*
 * Drives the vehicle step of licence renewal by binding the form to its view model and to the
 * vehicle and vehicle-type picker view models. Those picker view models share the vehicle
 * navigation graph scope, so picks made in the pickers reach the form through observed LiveData.
 * Back presses, picker selections, view model messages, the date picker's confirm and dialog
 * results each go to a LicensesRenewalVehicleHandler or a LicensesRenewalResultListener. Each of
 * these is built with this fragment and a distinct integer. Dialogs are matched to their result
 * listeners by the tag strings declared below, so a dialog's tag and its listener's tag must stay
 * equal.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.vehicle

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.barcode.BarcodeScanDialog
import app.ui.result.CallbackDispatcher
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import app.databinding.LicensesRenewalVehicleBinding
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import app.lanlenia.BaseLicenseFragment
import app.lanlenia.LicensesRenewalResultListener
import app.lanlenia.LicensesRenewalVehicleHandler
import app.lanlenia.RenewalActions
import app.lanlenia.ScanResultHandler
import links.LinkActions
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import ct.utils.strings.StringRef
import spans.NavigateClickableSpan

class LicensesRenewalVehicleFragment : BaseLicenseFragment<LicensesRenewalVehicleBinding>(),
    RenewalActions {

    @get:LayoutRes
    override val layoutRes = R.layout.fragment_licenses_renewal_vehicle
    override val viewModel: LicensesRenewalVehicleViewModel
        get() = vehicleViewModel

    /**
     * Scoped to the vehicle navigation graph, so the same instance survives moving to the pickers
     * and back, and is dropped when the graph is left.
     */
    private val vehicleViewModel: LicensesRenewalVehicleViewModel by hiltNavGraphViewModels(R.id.nav_graph_license_renewal_vehicle)
    /**
     * Scoped to the activity, so it outlives this step and is shared with any fragment of the same
     * activity.
     */
    val sharedViewModel: LicensesRenewalViewModel by activityViewModels()
    val veldeRexViewModel: VeldeRexViewModel by hiltNavGraphViewModels(R.id.nav_graph_license_renewal_vehicle)
    val vehicleTypePickerViewModel: VehicleTypePickerViewModel by hiltNavGraphViewModels(R.id.nav_graph_license_renewal_vehicle)

    /** The form's view model, as the back and result handlers name it. */
    val renewalViewModel: LicensesRenewalVehicleViewModel
        get() = vehicleViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and is not stacked again each time the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressed = LicensesRenewalVehicleHandler(this, 0)
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.licensesViewModel = vehicleViewModel
        binding.veldeRexViewModel = veldeRexViewModel
        binding.vehicleTypeViewModel = vehicleTypePickerViewModel
        binding.renewalActions = this
        binding.footerText.text = getString(
            R.string.global_agree_terms, getString(R.string.global_agree_terms_ref_1)
        )

        // make the terms reference in the text clickable
        val termsView: AppCompatTextView = binding.footerText
        val termsLink = Pair(
            StringRef(R.string.global_agree_terms_ref_1),
            LinkActions.openTerms
        )
        val spannable = SpannableString(termsView.text)
        val linkText = termsLink.first.getString(termsView.resources)
        val span = NavigateClickableSpan(termsLink, callManager)
        val start = termsView.text.indexOf(linkText)
        if (start > -1) {
            spannable.setSpan(span, start, linkText.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the clickable span receives no taps.
        termsView.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the span attached to the text the view holds.
        termsView.setText(spannable, TextView.BufferType.SPANNABLE)

        vehicleViewModel.navigation.observe(viewLifecycleOwner) { ScanResultHandler(this).invoke(it) }
        // The vehicle and the vehicle type picked in their pickers (which share these view
        // models through the vehicle graph) fill the form.
        veldeRexViewModel.selectedVehicle
            .observe(viewLifecycleOwner) { it?.let { LicensesRenewalVehicleHandler(this, 1).invoke(it) } }
        vehicleTypePickerViewModel.selectedType
            .observe(viewLifecycleOwner) { it?.let { LicensesRenewalVehicleHandler(this, 2).invoke(it) } }
        vehicleViewModel.messages.observe(viewLifecycleOwner) { LicensesRenewalVehicleHandler(this, 3).invoke(it) }

        // Dialog results arrive here by tag. The third tag is written inline and must match the
        // tag its dialog is shown under.
        setFragmentResultListener(barcodeScannerDialogTag, LicensesRenewalResultListener(this, 0))
        setFragmentResultListener(cameraPermissionDialogTag, LicensesRenewalResultListener(this, 1))
        setFragmentResultListener("EXP_DATE_NOTICE_DIALOG_LICRENVEHICLE", LicensesRenewalResultListener(this, 2))

        // A picker restored by the fragment manager after recreation loses its lambda listeners,
        // so they are cleared and attached again. Clearing first keeps a single listener even when
        // getDatePicker has just built a fresh picker with its own.
        getDatePicker()?.let { picker ->
            picker.clearOnPositiveButtonClickListeners()
            picker.addOnPositiveButtonClickListener { LicensesRenewalVehicleHandler(this, 4).invoke(it) }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * result API requires. The callback is cast to the permission map type.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(3, this) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>)

    /** The camera permission request of the disc scanner, as the form's binding names it. */
    val cameraPermissionLauncher get() = activityResultLauncher

    val datePickerTag = "DATEPICKER_LICRENVEHICLE"
    private val analysesErrorDialogTag = "BARCODE_SCANNER_ANALYSES_ERROR_DIALOG_LICRENVEHICLE"
    /**
     * JvmField exposes these tags as plain fields rather than getters.
     */
    @JvmField val cameraPermissionDialogTag = "CAMERA_PERMISSION_DIALOG_LICRENVEHICLE"
    @JvmField val barcodeScannerDialogTag = "BARCODE_SCANNER_DIALOG_LICRENVEHICLE"
    val scannerDialogTag get() = barcodeScannerDialogTag

    /** The disc scanner dialog, set up for PDF417 (shown by the form's binding). */
    fun getScannerDialog(): BarcodeScanDialog = createBarcodeScannerDialog()

    /** The expiry date picker, as the form's binding names it. */
    fun getExpiryDatePicker(): MaterialDatePicker<Long>? = getDatePicker()
    
    fun createBarcodeScannerDialog(): BarcodeScanDialog {
        // Set up under barcodeScannerDialogTag (and shown with it) so its result reaches the
        // listener registered with the same tag.
        val barcodeDialog = BarcodeScanDialog().showIn(parentFragmentManager, barcodeScannerDialogTag)
        // requireArguments throws when the dialog has no arguments bundle.
        val bundle = barcodeDialog.requireArguments()
        // The scanner only decodes PDF417, the format of the vehicle licence disc.
        bundle.putInt(barcodeDialog.barcodeKey, Barcode.FORMAT_PDF417)
        return barcodeDialog
    }

    /**
     * Returns the picker already registered under datePickerTag, or else builds a new one. It
     * returns null when none is registered and the fragment has no context. A built picker is not
     * added to the fragment manager here, so lookups find it only after it has been shown under
     * datePickerTag.
     */
    fun getDatePicker(): MaterialDatePicker<Long>? {
        @Suppress("UNCHECKED_CAST")
        var picker = parentFragmentManager.findFragmentByTag(datePickerTag) as MaterialDatePicker<Long>?
        if (picker == null) {
            val context = context
            if (context != null) {
                val expirationDate = vehicleViewModel.vehicle.value?.expirationDate
                val date = if (expirationDate != null) {
                    // The date is read at UTC, matching the UTC milliseconds MaterialDatePicker
                    // uses for selections. With no expiry date set, the picker opens on the
                    // current time.
                    Date.from(expirationDate.toInstant(ZoneOffset.UTC))
                } else {
                    Date.from(LocalDateTime.now().toInstant(ZoneOffset.UTC))
                }
                picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(date.time)
                    .setTitleText(context.getString(R.string.please_select_date))
                    .setTheme(R.style.CustomDatePickerTheme)
                    .build()
                picker.clearOnPositiveButtonClickListeners()
                picker.addOnPositiveButtonClickListener { LicensesRenewalVehicleHandler(this, 4).invoke(it) }
            }
        }
        return picker
    }

    companion object {
        /** The flags word CallbackDispatcher reads before opening the scanner dialogs (none set). */
        @JvmField
        val FLAGS = 0
    }
}

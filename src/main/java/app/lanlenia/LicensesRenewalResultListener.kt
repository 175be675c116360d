/*
 * Handles fragment results for the vehicle step of license renewal, with the constructor index
 * choosing which result it handles. Index 0 takes a scanned barcode, sets the expiry date from it,
 * selects the loaded vehicle whose registration matches and posts SUCCESS or a parsing error to
 * the view model's navigation. Index 1 answers the camera permission dialog, and any other index
 * submits the renewal when its dialog's first button was pressed.
 */
package app.lanlenia

import android.os.Bundle
import app.format.AppUtils
import common.formatDate
import ct.utils.strings.StringRef
import errors.ErrorStatus
import infodialog.InfoDialog
import velderex.VehicleVM
import app.datetime.DateConstants
import com.syleno.enduser.data.barcode.vehicle.VehicleBarcode
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment
import com.syleno.mantelematics.R

class LicensesRenewalResultListener(
    private val fragment: LicensesRenewalVehicleFragment,
    private val i: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (i) {
            0 -> {
                val result = bundle.getString("RESULT")
                // Any result other than POSITIVE, including a missing one, is ignored.
                if (result == "POSITIVE") {
                    val model = fragment.viewModel
                    val string = bundle.getString("RESULT_VALUE", "")
                    val veldeRex = fragment.veldeRexViewModel
                    val barcodeData = VehicleBarcode.parseBarcode(string)
                    val value = model.navigation
                    if (barcodeData != null) {
                        // Success here means only that the expiry date formats to non-empty text
                        // with the slashed day-month-year formatter; the vehicle match is checked
                        // separately below.
                        val success = barcodeData.expiratioDate
                            .formatDate(DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER)
                            .isNotEmpty()
                        val registration = barcodeData.vehicleRegistration
                        val list = veldeRex.vehicleList.value as List<*>?
                        val first = list?.get(0)
                        // Match the scanned registration against the loaded vehicles, unless only a placeholder is shown
                        val match = when (first) {
                            null -> VehicleMatch(null)
                            // A list whose first entry is an ErrorStatus yields no match even if
                            // later entries are vehicles.
                            !is ErrorStatus -> VehicleMatch(
                                list.filterIsInstance<VehicleVM>().firstOrNull { it.vehicle.registration == registration }
                            )
                            else -> VehicleMatch(null)
                        }
                        // The expiry date is set even when no vehicle matched, so a failed match
                        // still leaves the scanned date in place.
                        model.setExpiryDate(barcodeData.expiratioDate)
                        val option = match.option
                        if (option != null) {
                            veldeRex.selectVehicle(option)
                            veldeRex.setSelection(veldeRex.selectedVehicle.value)
                        }
                        // Both checks must pass; for example a valid date with an unknown
                        // registration still posts the parsing error.
                        if (success && option != null) {
                            value.postValue(VehicleBarcode.ScanAnalysesResult.SUCCESS)
                        } else {
                            val error =
                                StringRef(R.string.licren_scan_parsing_error)
                            val err =
                                VehicleBarcode.ScanAnalysesResult.ERROR(error)
                            value.postValue(err)
                        }
                    } else {
                        val error =
                            StringRef(R.string.licren_scan_parsing_error)
                        val err =
                            VehicleBarcode.ScanAnalysesResult.ERROR(error)
                        value.postValue(err)
                    }
                }
            }

            1 -> {
                val constant = "FIRST_BTN"
                val result = InfoDialog.getResultType(bundle)
                if (result == constant) {
                    // shouldShowRequestPermissionRationale returns false both before the first
                    // request and after a permanent denial; here that case opens the app settings
                    // screen, otherwise the camera permission is requested again.
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        val intent = AppUtils.createAppSettingsIntent(fragment.requireContext())
                        fragment.startActivity(intent)
                    } else {
                        fragment.cameraPermissionLauncher.launch(arrayOf("android.permission.CAMERA"))
                    }
                }
            }

            else -> {
                val constant = "FIRST_BTN"
                val result = InfoDialog.getResultType(bundle)
                // Only the first button triggers submission; any other result type leaves the
                // screen unchanged.
                if (result == constant) {
                    val model = fragment.viewModel
                    val renewalViewModel = fragment.sharedViewModel
                    model.submit(renewalViewModel, true)
                }
            }
        }
    }
}

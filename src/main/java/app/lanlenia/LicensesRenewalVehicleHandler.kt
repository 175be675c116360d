/*
 * Dispatches callbacks from the license renewal vehicle screen by the constructor index: 0 resets
 * the renewal and pops back, 1 and 2 copy a picked vehicle or vehicle type into the saved
 * LicRenVehicleVM, 3 reacts to ExpiryNotice events, and any other index sets the expiry date from
 * a picked timestamp. The untyped argument is cast to the type each index expects, so a handler
 * must be paired with a source that emits that type.
 */
package app.lanlenia

import androidx.navigation.fragment.NavHostFragment
import infodialog.InfoDialog
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class LicensesRenewalVehicleHandler(
    private val fragment: LicensesRenewalVehicleFragment,
    private val i: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (i) {
            0 -> {
                // The renewal is reset before popping the back stack, so the shared state is
                // cleared when leaving the screen.
                fragment.renewalViewModel.reset()
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            1 -> {
                val list = p as FleetList
                val savedVehicle = fragment.viewModel.savedVehicle
                val vehicleVM = savedVehicle.value
                val licRenVehicleVM = vehicleVM
                // With no saved value, copy is skipped and null is written back, so the pick is
                // dropped.
                val updatedVehicleVM = licRenVehicleVM?.copy(selectedVehicle = list)
                savedVehicle.value = updatedVehicleVM
            }

            2 -> {
                val res = p as LicenseVehicleTypesRes
                val savedState = fragment.viewModel
                val vehicleType = savedState.savedVehicle
                val vehicleVM = vehicleType.value
                val licRenVehicleVM = vehicleVM
                val updatedVehicleVM = licRenVehicleVM?.copy(vehicleType = res)
                // Unlike index 1, which sets the value synchronously, this branch uses postValue,
                // so observers see the update only on a later main-thread pass.
                vehicleType.postValue(updatedVehicleVM)
            }

            3 -> {
                // Events matching none of the branches below have no effect.
                val event = p as ExpiryNotice
                if (event is ExpiryNoticeNone) {
                    val keyWithData = fragment.veldeRexViewModel
                    keyWithData.setSelection(null)
                    val typePickerViewModel = fragment.vehicleTypePickerViewModel
                    typePickerViewModel.reset()
                } else if (event is LicenseSummaryRoute) {
                    val savedState1 = NavHostFragment.findNavController(fragment)
                    savedState1.navigate(event.navDirections)
                } else if (event is TextMessage) {
                    fragment.infoDialogs.showMessageDialog(event.text)
                } else if (event is ExpiryNoticeDialogKey) {
                    // Any other key is ignored.
                    if (event.key == "EXP_DATE_NOTICE_DIALOG_LICRENVEHICLE") {
                        val pickerDialogFragment = InfoDialog()
                        val fragmentManager = fragment.parentFragmentManager
                        val noticeDialog = pickerDialogFragment.prepare(
                            fragmentManager,
                            "EXP_DATE_NOTICE_DIALOG_LICRENVEHICLE"
                        )
                        noticeDialog.putDefaultStyle()
                        noticeDialog.setAutoCancel(false)
                        val message = StringRef(R.string.licren_exp_date_notice)
                        noticeDialog.setMessage(message)
                        val positive = StringRef(R.string.continue_)
                        noticeDialog.setFirstButtonText(positive)
                        val negative = StringRef(R.string.Cancel)
                        noticeDialog.setSecondButtonText(negative)
                        val fragmentManager2 = fragment.parentFragmentManager
                        noticeDialog.show(fragmentManager2, event.key)
                    }
                }
            }

            else -> {
                val long = p as Long
                val model = fragment.viewModel
                // The picked date arrives as epoch milliseconds in UTC
                val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(long), ZoneOffset.UTC)
                model.setExpiryDate(dateTime)
            }
        }
    }
}

/*
 * Dispatches the pay-status screen's callbacks by switchId. Case 0 leaves the screen: a PAYED
 * status navigates to the licenses list, anything else pops back. When popping, the shared saved
 * state is cleared only if the screen was opened by the pay-status action. Case 1 handles
 * PayStatusEvent values: a dismiss re-checks the payment, a wrapped action navigates, and a
 * message text opens a message dialog. Any other switchId treats the argument as a
 * PayStatusDialogEvent and reacts only to titled messages.
 */
package app.lanlenia.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.ui.navigation.DialogHelper
import app.payment.PaymentStatus
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusFragment
import com.syleno.mantelematics.R

class PayStatusCallbacks(
    private val fragment: LicensesRenewalPayStatusFragment,
    private val switchId: Int
) : Function1<Any, Unit> {
    // switchId selects which of the fragment's callbacks this instance handles
    override fun invoke(any: Any) {
        when (switchId) {
            0 -> {
                val initialFlag = LicensesRenewalPayStatusFragment.initialFlag
                // A null payStatus fails this test, so it takes the pop-back path.
                if (fragment.navArgs.payStatus?.status == PaymentStatus.PAYED) {
                    val model = fragment.sharedViewModel
                    if (fragment.navArgs.payStatus?.status != PaymentStatus.PAYED) {
                        model.clearSavedState()
                    }
                    val action = ActionOnlyNavDirections(
                        R.id.action_lanleNiaPayStatusFragment_to_lanleNiaLicensesFragment
                    )
                    NavHostFragment.findNavController(fragment).navigate(action)
                } else {
                    val model = fragment.sharedViewModel
                    // Arriving from the upload action, or from any unlisted caller, keeps the
                    // saved state; every path still pops.
                    when (fragment.navArgs.callerActionId) {
                        R.id.action_open_upload_to_pay_status -> {
                        }
                        R.id.action_open_lanleNiaPayStatusFragment -> {
                            model.clearSavedState()
                        }
                    }
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            1 -> {
                // The cast throws if the argument is not a PayStatusEvent. Subtypes other than the
                // three handled do nothing.
                when (val event: PayStatusEvent = any as PayStatusEvent) {
                    is Dismiss -> {
                        val initialFlag = LicensesRenewalPayStatusFragment.initialFlag
                        // A dismiss stays on the screen and re-queries the status with the shared
                        // view model.
                        fragment.payStatusViewModel.checkPaymentStatus(fragment.sharedViewModel)
                        return
                    }
                    is NavActionWrapper -> {
                        NavHostFragment.findNavController(fragment).navigate(event.action)
                        return
                    }
                    is MessageText -> {
                        fragment.infoDialogs.showMessageDialog(event.text)
                        return
                    }
                }
            }
            else -> {
                // The cast throws on other types; events that are not TitledMessage are ignored.
                val event: PayStatusDialogEvent = any as PayStatusDialogEvent
                if (event is TitledMessage) {
                    // The final argument ORs flag bits 4 and 16, giving 20.
                    DialogHelper.showInfoDialog(fragment.infoDialogs, event.title, null, event.key, 4 or 16)
                }
            }
        }
    }
}

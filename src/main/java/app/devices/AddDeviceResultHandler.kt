/*
 * Dispatches add-device activity callbacks by kind. The Any? overload sends kinds 0, 2 and 3 to
 * the Boolean? overload, scrolls the container for kind 1, and shows an error string for any other
 * kind. The Boolean? overload asks for location permission for 0, shows a success dialog for 2,
 * and otherwise updates hints from the network state.
 */
package app.devices

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.navigation.DialogHelper
import app.util3.MiscUtils
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceActivity
import com.syleno.mantelematics.R

// One callback class for several observers of the activity; kind selects the behaviour
class AddDeviceResultHandler(
    val activity: AddDeviceActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    fun invoke(v: Boolean?) {
        when (kind) {
            0 -> {
                activity.checkLocationPermission()
            }
            2 -> {
                // A null value throws here, and false shows nothing. The dialog cannot be
                // cancelled, and DialogCheckListener on the checkbox is its only listener.
                if (v!!) {
                    val successDialog = Dialog(activity)
                    successDialog.setCancelable(false)
                    successDialog.setContentView(R.layout.dialog_boomerang_success)
                    val checkSuccess =
                        successDialog.findViewById<View>(R.id.check_success) as AppCompatCheckBox
                    checkSuccess.setOnCheckedChangeListener(
                        DialogCheckListener(successDialog, activity),
                    )
                    successDialog.show()
                }
            }
            else -> {
                // Offline hides the location hint and the try-again button; online only shows the
                // hint. Both hint changes require locationHintEnabled.
                if (!with(MiscUtils) { activity.isNetworkConnected() }) {
                    if (activity.viewModel.locationHintEnabled) {
                        activity.viewModel.locationHint.postValue(View.GONE)
                    }
                    activity.viewModel.tryAgainButton.postValue(View.GONE)
                } else {
                    if (activity.viewModel.locationHintEnabled) {
                        activity.viewModel.locationHint.postValue(View.VISIBLE)
                    }
                }
            }
        }
    }

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                invoke(v as Boolean?)
            }
            // post defers the scroll until queued layout work has run, so FOCUS_DOWN reaches the
            // real bottom. The binding cast throws for any other binding type.
            1 -> {
                (activity.binding as app.databinding.AddDeviceBinding)
                    .scrollContainer.post {
                        (activity.binding as app.databinding.AddDeviceBinding).scrollContainer.fullScroll(android.view.View.FOCUS_DOWN)
                    }
            }
            2 -> {
                invoke(v as Boolean?)
            }
            3 -> {
                invoke(v as Boolean?)
            }
            else -> {
                // A non-String value throws on the cast; null is ignored.
                val error = v as String?
                if (error != null) {
                    activity.infoDialogs.showInfoDialog(error)
                }
            }
        }
    }
}

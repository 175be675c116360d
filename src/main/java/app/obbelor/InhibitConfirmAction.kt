/*
 * Handles a tap on a vehicle row in the inhibit list. Its type matches InhibitListAdapter's two
 * callback fields, and invoke only forwards to onModelSelected. Mode 0 builds a confirmation
 * dialog whose texts depend on the model's status and ignition. Its second button calls
 * fragment.setInhibit, and its first button dispatches to a NorleTroItemUpdater bound to the row
 * position. Any other mode hands the vehicle id to fragment.launchValreVia.
 */
package app.obbelor

import app.norletro.NorleTroItemUpdater
import app.common.MapUtils2
import app.compose.effects.DispatchFunction
import app.dialogs.ObbelorEnableDialog
import app.ui.LayoutUtils
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.mantelematics.R

// mode 0 asks for confirmation in a dialog, any other mode opens the SMS validation
class InhibitConfirmAction(
    val fragment: ObbelorVehicleListFragment,
    val mode: Int
) : (Int, GetInhibitStatusAllModel) -> Unit {

    override fun invoke(position: Int, model: GetInhibitStatusAllModel) {
        onModelSelected(position, model)
    }

    fun onModelSelected(position: Int, model: GetInhibitStatusAllModel) {

        when(mode) {

            0 -> {
                val ctx = fragment.requireContext()
                val dialog = ObbelorEnableDialog(ctx)
                val binding = dialog.binding

                binding.secondLabel.setText(model.outRegistration)

                val outStatus = model.outStatus
                // The match is exact and case-sensitive, and a null status counts as not disabled,
                // so it gets the activate wording.
                val isDisable = outStatus != null && outStatus.equals("DISABLE", false)

                if (isDisable){
                    binding.firstLabel.setText(dialog.context.getString(R.string.do_you_want_to_deactivate_obbelor))
                }else{
                    binding.firstLabel.setText(dialog.context.getString(R.string.Do_you_want_to_activate_obbelor))
                }

                // firstText is shown only when out_ignition equals 2 and the status is non-null
                // and not exactly "DISABLE". For example, ignition 2 with "ENABLE" shows it, while
                // ignition 2 with a null status hides it.
                if(model.out_ignition == "2".toInt() && model.outStatus.let { status -> status != null && !status.equals("DISABLE", false) }){
                    LayoutUtils.fadeInAndShow(binding.firstText, null)
                } else {
                    LayoutUtils.fadeOutAndHide(binding.firstText, null)
                }

                // Back presses and outside touches cannot close the dialog, so it closes only
                // through one of its two buttons.
                dialog.setCancelable(false)

                // Confirming closes the dialog and sends the request for this vehicle (a missing
                // vehicle id falls back to 0).
                MapUtils2.setOnClick(binding.secondButton) {
                    dialog.dismiss()
                    fragment.setInhibit(model.outVehicleId ?: 0, false)
                }

                // The updater is bound to this row's position and the fragment; the first button
                // passes it to DispatchFunction together with the dialog.
                val onNegative = NorleTroItemUpdater(position, 1, fragment)

                LayoutUtils.fadeInAndShow(binding.firstButton, null)

                MapUtils2.setOnClick(binding.firstButton, DispatchFunction(onNegative, 14, dialog))

                dialog.show()

            }

            else -> {
                val outVehicleId = model.outVehicleId
                if(outVehicleId != null){
                    // The second argument is true only for the exact status "Waiting for
                    // Validation SMS". A null vehicle id makes this mode do nothing.
                    fragment.launchValreVia(outVehicleId.toInt(), model.outStatus == "Waiting for Validation SMS")
                }
            }
        }
    }

}

/*
 * Shows header rows and per-vehicle inhibit rows in a RecyclerView, diffed by
 * VehicleStatusDiffCallback. The view type is the layout id, which onCreateViewHolder uses to pick
 * a holder. Binding a vehicle row fills the subtitle, derives from the status text whether the
 * switch is hidden and which callback a toggle uses, and sets the switch state and title. It then
 * attaches an InhibitSwitchListener that calls onSmsConfirmClick or onToggleClick on this adapter.
 */
package app.obbelor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InhibitStatusBinding
import app.databinding.TextResourceBinding
import app.popup.MiscLambdas
import androidx.databinding.DataBindingUtil
import app.ui.LayoutUtils
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.mantelematics.R
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class InhibitListAdapter :
    ListAdapter<InhibitListItem, RecyclerView.ViewHolder>(VehicleStatusDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<InhibitListItem>) {

    /**
     * Called by InhibitSwitchListener when the bound row's status set waitingForSms; the adapter
     * itself never replaces the default.
     */
    @Suppress("UNCHECKED_CAST")
    var onSmsConfirmClick: (Int, GetInhibitStatusAllModel) -> Unit = MiscLambdas.SLOT_11 as (Int, GetInhibitStatusAllModel) -> Unit

    /**
     * Called for every user toggle on a row whose status did not set waitingForSms, including rows
     * with a null or unrecognised status.
     */
    @Suppress("UNCHECKED_CAST")
    var onToggleClick: (Int, GetInhibitStatusAllModel) -> Unit = MiscLambdas.SLOT_10 as (Int, GetInhibitStatusAllModel) -> Unit

    /**
     * Any item that is not a HeaderItem gets the vehicle layout, so the vehicle branch of
     * onBindViewHolder must cope with other item types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderItem -> R.layout.item_header
            else -> R.layout.item_obbelor_list
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == R.layout.item_header){
            HeaderViewHolder(
                DataBindingUtil.inflate<TextResourceBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_header, parent, false
                )
            )
        }else{
            // The holder receives this adapter, and the switch listener later reads it back
            // through holder.adapter to reach the callback fields.
            ItemViewHolder(
                this,
                DataBindingUtil.inflate<InhibitStatusBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_obbelor_list, parent, false
                ))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

       // An item holder bound to something other than a VehicleStatusItem is left untouched.
       if(holder is ItemViewHolder){
           when (val item = getItem(position)) {
               is VehicleStatusItem -> {
                   val model = item.vehicleStatusModel
                   val binding = holder.binding
                   binding.setVariable(model)
                   val subtitle = binding.subtitleView

                   // Both descriptions are joined with no separator, so "A" and "B" give "AB".
                   // When both are empty, the not-found string is shown.
                   when {
                       model.clientVehicleDesc.isNotEmpty() && model.vehicleDesc.isNotEmpty() -> {
                           subtitle.text = model.clientVehicleDesc + model.vehicleDesc
                       }

                       model.vehicleDesc.isNotEmpty() && model.clientVehicleDesc.isEmpty() -> {
                           subtitle.text = model.vehicleDesc
                       }

                       model.clientVehicleDesc.isNotEmpty() && model.vehicleDesc.isEmpty() -> {
                           subtitle.text = model.clientVehicleDesc
                       }

                       else -> {
                           subtitle.text = subtitle.context.getString(R.string.description_not_found)
                       }
                   }

                   // Starts false and stays false for a null status and for statuses that no
                   // branch below matches.
                   val waitingForSms = Ref.BooleanRef()

                   // decides whether the switch is hidden and whether a toggle goes to the SMS confirmation
                   val outStatus = model.outStatus
                   // Matching is case-sensitive. "Waiting for Validation SMS" and "invalid" keep
                   // the switch visible and route toggles to SMS confirmation. Statuses starting
                   // with "Testing the unit", "Waiting for Immobilisation state to change" or
                   // "Validation not received - Cancelling Request" hide the switch. "DISABLE",
                   // null and anything else keep it visible with the plain toggle route.
                   val hideSwitch = when{
                       outStatus == null -> false
                       outStatus.equals("Waiting for Validation SMS", false) -> {
                           waitingForSms.element = true
                           false
                       }
                       outStatus.startsWith("Testing the unit", false) -> {
                           waitingForSms.element = false
                           true
                       }
                       outStatus.startsWith("Waiting for Immobilisation state to change", false) -> {
                           waitingForSms.element = false
                           true
                       }
                       outStatus.equals("invalid", false) -> {
                           waitingForSms.element = true
                           false
                       }
                       outStatus.startsWith("Validation not received - Cancelling Request", false) -> {
                           waitingForSms.element = false
                           true
                       }
                       outStatus.equals("DISABLE", false) -> {
                           waitingForSms.element = false
                           false
                       }

                       else -> false
                   }

                   val switch = binding.switchView

                   if (hideSwitch) LayoutUtils.fadeOutAndHide(switch, null) else LayoutUtils.fadeInAndShow(switch, null)

                   val currentStatus = model.outStatus
                   // With a null status, the switch's checked state and the title are left as they
                   // were.
                   if (currentStatus != null) {
                       // Any status other than exactly "ENABLE" or "DISABLE" unchecks the switch
                       // and replaces the title. Known statuses map to localized strings, and the
                       // three in-progress ones get the refresh hint appended. An unknown status
                       // is shown as raw text.
                       if (!currentStatus.equals("ENABLE", false) && !currentStatus.equals("DISABLE", false)) {
                           switch.isChecked = false
                           val statusView = binding.titleView
                           val context = statusView.context
                           statusView.text = when{
                               currentStatus.equals("ENABLE", false) ->
                                   context.getString(R.string.Enable_start_inhibit_please_confirm_your_identity_in_order)
                               currentStatus.equals("DISABLE", false) ->
                                   context.getString(R.string.Disable_start_inhibit_please_verify_your_identity_in_order)
                               currentStatus.equals("Error - Please contact Support", false) ->
                                   context.getString(R.string.Error_Please_contact_Support)
                               currentStatus.equals("Waiting for Validation SMS", false) ->
                                   context.getString(R.string.Waiting_for_Validation_SMS)
                               currentStatus.equals("Validation not received - Cancelling Request. [5 Minute Timeout]", false) ->
                                   context.getString(R.string.Validation_not_received_Cancelling_Request_5_Minute_Timeout)
                               currentStatus.equals("invalid", false) ->
                                   context.getString(R.string.Invalid_Code_Retry)
                               currentStatus.equals("Testing the unit...this process will take a couple minutes.", false) ->
                                   (
                                       context.getString(R.string.Testing_the_unit_this_process_will_take_a_couple_minutes) +
                                       context.getString(R.string.click_refresh_to_update_vehicle_status)
                                   )
                               currentStatus.equals("Testing the unit...this process will take a few minutes.", false) ->
                                   (
                                       context.getString(R.string.Testing_the_unit_this_process_will_take_a_few_minutes) +
                                       context.getString(R.string.click_refresh_to_update_vehicle_status)
                                   )
                               currentStatus.equals("No Answer from unit Test Procedure", false) ->
                                   context.getString(R.string.No_Answer_from_unit_Test_Procedure)
                               currentStatus.equals("Waiting for Immobilisation state to change [Unit has been requested to Change the Configuration]", false) ->
                                   (
                                       context.getString(R.string.Waiting_for_Immobilisation_state_to_change_Unit_has_been_requested) +
                                       context.getString(R.string.click_refresh_to_update_vehicle_status)
                                   )
                               currentStatus.equals("Changed as Requested, Confirmed on Unit. [OFF]", false) ->
                                   context.getString(R.string.Changed_as_Requested_Confirmed_on_Unit_OFF)
                               currentStatus.equals("Changed as Requested, Confirmed on Unit.[IMMOBLISE]", false) ->
                                   context.getString(R.string.Changed_as_Requested_Confirmed_on_Unit_IMMOBLISE)
                               currentStatus.equals("Failed to set to the State Requested!", false) ->
                                   context.getString(R.string.Failed_to_set_to_the_State_Requested)
                               currentStatus.equals("Attempt to change immolisation failed, Timeout", false) ->
                                   context.getString(R.string.Attempt_to_change_immobilisation_failed_Timeout)
                               currentStatus.equals("System is currently under Control Room Management - please contact Syleno", false) ->
                                   context.getString(R.string.System_is_currently_under_Control_Room_Management_please_contact_Syleno)
                               currentStatus.equals("Unable", false) ->
                                   context.getString(R.string.Unable_to_request_start_inhibit)
                               currentStatus.equals("Not initiated", false) ->
                                   context.getString(R.string.Not_initiated)
                               else -> currentStatus
                           }
                       } else {
                           // Here the switch is checked for "DISABLE" and unchecked for "ENABLE".
                           switch.isChecked = !currentStatus.equals("ENABLE", false)
                       }
                   }

                   // The listener is replaced on every bind, so a recycled row acts on its current
                   // model. The isChecked writes above still reach the previous listener, but that
                   // listener ignores them because the switch is not pressed.
                   switch.setOnCheckedChangeListener(InhibitSwitchListener(holder, waitingForSms, holder.adapter, model))

               }

               else -> {}
           }

       }else if(holder is HeaderViewHolder){
           when (val item = getItem(position)) {
               is HeaderItem -> {
                   // Header rows only set the title resource id on the binding.
                   holder.binding.resourceId = item.title
               }
               else -> {}
           }
       }

    }

}

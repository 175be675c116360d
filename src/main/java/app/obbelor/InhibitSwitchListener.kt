/*
 * Reacts only while the switch is pressed, so the programmatic isChecked writes in
 * InhibitListAdapter's bind fire no callback. It calls onSmsConfirmClick when waitingForSms is set
 * and onToggleClick otherwise, in both cases with the holder's current adapter position.
 */
package app.obbelor

import android.widget.CompoundButton
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import kotlin.jvm.internal.Ref

class InhibitSwitchListener(
    val holder: ItemViewHolder,
    val waitingForSms: Ref.BooleanRef,
    val adapter: InhibitListAdapter,
    val model: GetInhibitStatusAllModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switchView: CompoundButton, isChecked: Boolean) {
       if (switchView.isPressed) {

           holder.binding.switchView.isChecked = isChecked

           if (waitingForSms.element) adapter.onSmsConfirmClick(holder.adapterPosition, model)
           else adapter.onToggleClick(holder.adapterPosition, model)

       }
    }
}

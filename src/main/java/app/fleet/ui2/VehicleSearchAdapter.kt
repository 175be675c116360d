/*
 * Binds SelectedVehicle entries to FleetViewHolder rows inflated from the registration item
 * layout, relays row clicks to the supplied clickAction, and diffs list updates with
 * VehicleDiffCallback.
 */
package app.fleet.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.TypedItemCallback
import com.syleno.mantelematics.R

class VehicleSearchAdapter(
    clickAction: (
        RecyclerView.Adapter<*>,
        Int,
        SelectedVehicle, VehicleSearchAdapterClickAction
    ) -> Unit,
) : RelayClickHost<FleetViewHolder, SelectedVehicle>(FleetViewHolder::class, SelectedVehicle::class, clickAction) {
    /**
     * One callback instance is kept and returned from every getDiffCallback call.
     */
    private val mDiffUtilCallback = VehicleDiffCallback()
    override val layoutId = R.layout.item_registration_adapter

    override fun getDiffCallback(): TypedItemCallback<SelectedVehicle> {
        return mDiffUtilCallback
    }

    override fun createViewHolder(item: View): TypedBindingViewHolder<*> {
        return FleetViewHolder(item)
    }
}

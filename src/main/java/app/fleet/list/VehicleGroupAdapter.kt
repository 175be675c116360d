/*
 * Feeds fleet groups to a list through RelayClickHost. Each row inflates the group card layout and
 * is held by a FleetGroupBinder, and the click handler passes unchanged to the host.
 */
package app.fleet.list

import android.view.View
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.fleet.FleetGroup
import com.syleno.mantelematics.R

/**
 * The groups of the fleet (item_vehicle_group_list cards bound by FleetGroupBinder).
 */
class VehicleGroupAdapter(clickHandler: Any?) :
    RelayClickHost<FleetGroupBinder, FleetGroup>(FleetGroupBinder::class, FleetGroup::class, clickHandler) {

    /**
     * Created once per adapter and returned by every getDiffCallback call.
     */
    private val groupDiffCallback = FleetGroupDiffCallback()

    override val layoutId: Int = R.layout.item_vehicle_group_list

    override fun getDiffCallback(): TypedItemCallback<*> = groupDiffCallback

    override fun createViewHolder(view: View): TypedBindingViewHolder<*> = FleetGroupBinder(view)
}

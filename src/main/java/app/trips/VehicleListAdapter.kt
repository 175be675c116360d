/*
 * Shows fleet vehicles in item_trips_vehicle rows held by FleetListViewHolder, relaying row clicks
 * to the given VehicleClickReference.
 */
package app.trips

import android.view.View
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.mantelematics.R

class VehicleListAdapter(onClick: VehicleClickReference) : RelayClickHost<FleetListViewHolder, FleetList>(
    FleetListViewHolder::class, FleetList::class, onClick
) {
    /**
     * A single diff callback is kept and returned on every itemCallback call.
     */
    private val diffCallback = VehicleDiffCallback()

    override fun itemCallback(): TypedItemCallback<*> = this.diffCallback

    override fun layoutId(): Int = R.layout.item_trips_vehicle

    override fun createHolder(itemView: View) = FleetListViewHolder(itemView)
}

/*
 * Adapts the four-argument row click callback to the fragment's selectVehicle, so only the clicked
 * vehicle matters.
 */
package app.trips

import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment

class VehicleClickReference(private val receiver: TripsHomeFragment) :
    (RecyclerView.Adapter<*>, Int, FleetList, TripsVehicleAdapterClickAction) -> Unit {
    /**
     * The adapter, position and click action go unused, so any control on the row has the same
     * effect.
     */
    override fun invoke(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        vehicle: FleetList,
        action: TripsVehicleAdapterClickAction
    ) {
        // Any click on a vehicle row selects that vehicle
        receiver.selectVehicle(vehicle)
    }
}

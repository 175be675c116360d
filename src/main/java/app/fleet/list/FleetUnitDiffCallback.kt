/*
 * Decides, for the fleet list differ, whether two FleetUnit values are the same unit (equal id)
 * and whether the cell needs redrawing. Content is compared in two stages: first the fields every
 * unit carries, then the fields only a vehicle (FleetList) or only an asset (Asset) has.
 */
package app.fleet.list

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset

/**
 * Diff callback for the vehicles and assets of the fleet list.
 */
class FleetUnitDiffCallback : TypedItemCallback<FleetUnit>(FleetUnit::class) {

    override fun itemsTheSame(oldItem: FleetUnit, newItem: FleetUnit): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * When the two units are of different kinds, or of a kind neither branch names, the else
     * branch reports changed content; for example, the same id reappearing as an Asset after being
     * a FleetList gets a full rebind.
     */
    override fun contentsTheSame(oldItem: FleetUnit, newItem: FleetUnit): Boolean {
        // The shared fields include the private flag, which also switches the cell's click
        // listener in VehicleViewHolder, so a unit turning private counts as changed.
        return (oldItem.is_private == newItem.is_private
                && oldItem.isNoSignal == newItem.isNoSignal
                && oldItem.positionDescription == newItem.positionDescription

                && oldItem.vehicle_name == newItem.vehicle_name
                && oldItem.vehicleDescription == newItem.vehicleDescription
                && oldItem.clientVehicleDescription == newItem.clientVehicleDescription
                && oldItem.out_vehicle_type == newItem.out_vehicle_type
                && oldItem.outRobot == newItem.outRobot

                && when {
                    // Vehicle only
                    oldItem is FleetList && newItem is FleetList ->
                        oldItem.clientDriverDescription == newItem.clientDriverDescription
                                && oldItem.registration == newItem.registration
                                && oldItem.temperature == newItem.temperature
                                && oldItem.temp2 == newItem.temp2
                                && oldItem.temp3 == newItem.temp3
                                && oldItem.temp4 == newItem.temp4
                                && oldItem.last_ignition == newItem.last_ignition

                    // Asset only
                    oldItem is Asset && newItem is Asset ->
                        oldItem.battery == newItem.battery
                                && oldItem.battery?.percentage == newItem.battery?.percentage
                                && oldItem.battery?.status == newItem.battery?.status

                    else -> false
                })
    }
}

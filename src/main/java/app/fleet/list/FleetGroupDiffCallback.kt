/*
 * Decides, for a list differ, whether two FleetGroup values are the same group and whether that
 * group's displayed content changed.
 */
package app.fleet.list

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.fleet.FleetGroup

class FleetGroupDiffCallback :
    TypedItemCallback<FleetGroup>(FleetGroup::class) {

    override fun itemsTheSame(oldItem: FleetGroup, newItem: FleetGroup): Boolean {
        return oldItem.groupId == newItem.groupId
    }

    override fun contentsTheSame(oldItem: FleetGroup, newItem: FleetGroup): Boolean {
        // A change outside these four fields, such as the group's unit lists, counts as unchanged
        // content.
        return oldItem.description == newItem.description
                && oldItem.name == newItem.name
                && oldItem.fleetUnitsCount == newItem.fleetUnitsCount
                && oldItem.vehicleIgnitionOnCount == newItem.vehicleIgnitionOnCount
    }
}

/*
 * Tells the list differ when two fleet entries are the same vehicle and when an existing row needs
 * rebinding.
 */
package app.trips

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.fleet.FleetList

class VehicleDiffCallback : TypedItemCallback<Any>(FleetList::class) {
    override fun itemsTheSame(p0: Any?, p1: Any?): Boolean {
        val previous = p0 as FleetList
        val current = p1 as FleetList
        // Identity rests on the id alone.
        return previous.id == current.id
    }

    override fun contentsTheSame(p0: Any?, p1: Any?): Boolean {
        val previous = p0 as FleetList
        val current = p1 as FleetList
        // Only these three flags count as content, so a change elsewhere, such as registration,
        // leaves the row unchanged.
        return previous.is_private == current.is_private && previous.isNoSignal == current.isNoSignal &&
            previous.ignition == current.ignition
    }
}

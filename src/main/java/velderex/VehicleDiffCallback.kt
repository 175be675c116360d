/*
 * Tells the list differ that two rows are the same vehicle when ids match, and unchanged when
 * registration and selection flag match. Any pair that is not two VehicleVM items compares
 * unequal.
 */
package velderex

import app.ui.screenactions.AdapterDiffBase

class VehicleDiffCallback : AdapterDiffBase(Any::class) {
    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is VehicleVM && newItem is VehicleVM)
            oldItem.vehicle.registration == newItem.vehicle.registration && oldItem.selected == newItem.selected
        else false
    }

    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is VehicleVM && newItem is VehicleVM)
            oldItem.vehicle.id == newItem.vehicle.id
        else false
    }
}

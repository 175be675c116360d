/*
 * Two rows are the same item only when both are VehicleTypeVM with equal vehicle type ids. Their
 * contents match when the description and the selected flag agree. Every other pair, state cards
 * included, counts as different.
 */
package app.vehicletypes

import app.ui.screenactions.AdapterDiffBase

class VehicleTypeDiffCallback : AdapterDiffBase(Any::class) {

    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is VehicleTypeVM && newItem is VehicleTypeVM
            && oldItem.vehicleType.id == newItem.vehicleType.id
    }

    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem !is VehicleTypeVM || newItem !is VehicleTypeVM) {
            false
        } else {
            oldItem.vehicleType.description == newItem.vehicleType.description && oldItem.selected == newItem.selected
        }
    }
}

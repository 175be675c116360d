package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback
import velderex.VehicleVM

/**
 * Items that are not VehicleVM never match, so the adapter treats them as removed and re-added.
 */
class VehicleDiffCallback : NavigationSafeDiffCallback<Any>() {
    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is VehicleVM && newItem is VehicleVM) &&
                oldItem.vehicle.id == newItem.vehicle.id
    }

    /**
     * Only registration and hasEsg are compared. Changes to other fields do not rebind the row.
     */
    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is VehicleVM && newItem is VehicleVM) &&
                ((oldItem.vehicle.registration == newItem.vehicle.registration) &&
                        (oldItem.vehicle.hasEsg == newItem.vehicle.hasEsg))
    }
}

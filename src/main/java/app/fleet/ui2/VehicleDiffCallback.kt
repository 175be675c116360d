/*
 * Supplies the list-diff rules for selectable vehicle rows: two entries are the same row when
 * their vehicle ids match, and a row is rebound only when its selection flag or one of its
 * displayed vehicle fields changes.
 */
package app.fleet.ui2

import app.binding.holder.TypedItemCallback

class VehicleDiffCallback : TypedItemCallback<SelectedVehicle>(
    SelectedVehicle::class
) {
    /**
     * Identity rests on the vehicle id alone, so an entry whose selection or fields change is
     * treated as the same row updated in place rather than removed and inserted.
     */
    override fun itemsTheSame(oldData: SelectedVehicle, newItem: SelectedVehicle): Boolean {
        return oldData.vehicle.id == newItem.vehicle.id
    }

    override fun contentsTheSame(
        oldData: SelectedVehicle,
        newItem: SelectedVehicle,
    ): Boolean {
        // Only the selection and these eight fields decide a rebind; a change in any other vehicle
        // field leaves the row unbound.
        return oldData.selected == newItem.selected && oldData.vehicle.isNoSignal == newItem.vehicle.isNoSignal && oldData.vehicle.ignition == newItem.vehicle.ignition && oldData.vehicle.is_private == newItem.vehicle.is_private && oldData.vehicle.terminal_event_type_id == newItem.vehicle.terminal_event_type_id && oldData.vehicle.out_colour_code == newItem.vehicle.out_colour_code && oldData.vehicle.registration == newItem.vehicle.registration && oldData.vehicle.clientVehicleDescription == newItem.vehicle.clientVehicleDescription && oldData.vehicle.vehicleDescription == newItem.vehicle.vehicleDescription
    }
}

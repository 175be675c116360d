/*
 * Shows FleetUnit items in VehicleViewHolder cells inflated from item_vehicle_list. It passes the
 * click handler to the base class and supplies FleetUnitDiffCallback as its diff rule.
 */
package app.fleet.list

import android.view.View
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.mantelematics.R

/**
 * Adapter for the vehicle list.
 */
class VehicleListAdapter(clickHandler: VehicleClickHandler)
    : RelayClickHost<FleetUnit, VehicleViewHolder>(
    VehicleViewHolder::class,
    FleetUnit::class,
    clickHandler) {

    /**
     * Created once per adapter, so every getDiffCallback call returns the same instance.
     */
    private val unitDiffCallback = FleetUnitDiffCallback()

    override val layoutId = R.layout.item_vehicle_list

    override fun createViewHolder(view: View): VehicleViewHolder {
        return VehicleViewHolder(view)
    }

    override fun getDiffCallback(): TypedItemCallback<FleetUnit> {
        return unitDiffCallback
    }
}

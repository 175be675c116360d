package sorting

import com.syleno.enduser.data.fleet.FleetList

/**
 * Orders of the vehicle lists.
 */
object VehicleComparators {
    /** By name (ignoring case), then by registration. */
    @JvmField
    val DEFAULT: Comparator<FleetList> = compareBy<FleetList>(
        { it.vehicle_name?.lowercase() },
        { it.registration?.lowercase() }
    )
}

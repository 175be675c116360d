package app.cymevik

import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes

/**
 * One row of the dealership model picker: a vehicle the dealership offers, and whether it is the
 * picked one.
 */
data class CymeVikVm(val cymeVik: DealershipVehicleRes, val selected: Boolean)

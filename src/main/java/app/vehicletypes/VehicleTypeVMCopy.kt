package app.vehicletypes

import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes

/** A copy of the row with the named fields replaced; VehicleTypeVM keeps its fields final. */
fun VehicleTypeVM.copy(vehicleType: LicenseVehicleTypesRes = this.vehicleType, selected: Boolean = this.selected): VehicleTypeVM =
    VehicleTypeVM(vehicleType, selected)

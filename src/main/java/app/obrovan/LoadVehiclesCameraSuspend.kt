/*
 * Loads the vehicle camera list from the repository, optionally behind a progress dialog, and
 * turns each entry of the first returned map into a VehicleObroVanItem. It fills in each item's
 * client description from the vehicle fleet list, publishes the full and filtered lists to the
 * view model, then logs a success event.
 */
package app.obrovan

import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.ProgressDialogHost
import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel

import extensions.logEvent

suspend fun loadVehiclesCameraSuspend(showLoaderProgress: Boolean, uiHost: ProgressDialogHost, model: VehiclesCameraViewModel) {
    if (showLoaderProgress) uiHost.showProgressDialog()
    val vehiclesCamera = try {
        model.vehiclesCameraRepository.getVehiclesCameraList()
    } finally {
        if (showLoaderProgress) uiHost.hideProgressDialog()
    }
    val dataList = vehiclesCamera?.get(0)
    val list_vehiclesCamera = mutableListOf<VehicleObroVanItem>()
    if (dataList != null) {
        dataList.forEach { (key, value) -> list_vehiclesCamera.add(VehicleObroVanItem(key, value)) }
    }
    list_vehiclesCamera.forEach {
        // Items are matched to fleet entries by registration. The client's own description wins
        // unless it is null or empty, in which case the fleet's vehicle description is used; with
        // no match the field becomes null.
        it.vehicleInfo.client_vehicle_description =
            DataHelper.getInstance().getFleetList(DataHelper.FleetType.VEHICLE)?.find { fleetList -> it.vehicleInfo.registration == fleetList.registration }
                ?.let { fleetListData ->
                    if (fleetListData.clientVehicleDescription.isNullOrEmpty()) {
                        fleetListData.vehicleDescription
                    } else {
                        fleetListData.clientVehicleDescription
                    }
                }
    }
    // The full list is set first, and the filtered list is derived from that same list using the
    // current vehicle filter.
    model.vehiclesCamera.k(list_vehiclesCamera)
    model.filteredVehiclesCamera.k(model.filterVehicles(list_vehiclesCamera, model.vehicleFilter))

    logEvent(model.analytics, "ObroVan", "apisuccess", mapOf(
        "apiName" to "get_vehicles_camera_list"))
}

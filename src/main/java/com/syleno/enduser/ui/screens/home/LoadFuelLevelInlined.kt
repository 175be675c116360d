/*
 * Runs one vehicle-details request as a suspend step, wrapping it in the progress dialog when
 * asked. It then publishes the returned list to the home view model, keyed by the id of a second
 * fleet entry.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import app.network.call.ErrorMapper
import app.data.HomeRepositoryImpl
import app.data.FetchVehicleDetails

public suspend fun loadFuelLevelInlined(
  showProgress: Boolean,
  baseViewModel: BaseViewModel,
  homeViewModel: HomeViewModel,
  vehicle: FleetList,
  forId: FleetList,
): Unit {
  if(showProgress) {
    baseViewModel.showProgressDialog()
  }
  val result: Any? = ErrorMapper.fetchWithoutContext<Any?>(Dispatchers.IO, FetchVehicleDetails(homeViewModel.mHomeRepository as HomeRepositoryImpl, vehicle, null))
  if(showProgress) {
    baseViewModel.hideProgressDialog()
  }
  // The result must be a list or null, or the cast fails. The visibility value is written even
  // when nothing came back.
  val list: List<*>? = result as List<*>?
  homeViewModel._detailVehicleProgressVisibility.value = 8
  if(list != null) {
    val vehicleDetailsFetch = homeViewModel._vehicleDetailsFetch
    // The key comes from forId, not from the vehicle that was requested. For example, id 42 gives
    // Pair(42L, list), and a null id gives Pair(null, list).
    val vehicleId: Int? = forId.id
    val id: Long?
    if(vehicleId != null) {
      id = vehicleId.toLong()
    }
    else {
      id = null
    }
    vehicleDetailsFetch.value = Pair(id, list)
  }
}

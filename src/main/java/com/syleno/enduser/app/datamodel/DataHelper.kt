/*
 * Holds the fleet, trip and report data for the user in one shared DataHelper instance, reached
 * through the companion object. setFleetListModel stores a fleet model, reorders its vehicles,
 * indexes them by registration in mVehicleListHashMap and then publishes the model on
 * fleetObserver. currentFleetType is a separate StateFlow that checkSetFleetType switches between
 * VEHICLE and ASSET to match a chosen unit. getFleetList reads vehicles, assets or both from the
 * stored model.
 */
package com.syleno.enduser.app.datamodel

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.FleetVehicleModel
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.network.apimodel.reports.ReportsType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DataHelper {
  private var fleetListModel: FleetVehicleModel? = null

  private var mVehicleTripModel: List<VehicleTripModel>? = null

  /**
   * Codes of every IdleState entry, built once so isFleetIdle can scan a plain array.
   */
  private val idleIds = IdleState.values()
    .map { it.value }
    .toIntArray()

  var mReportsTypes: List<ReportsType> = emptyList()

  /**
   * Index filled by setFleetListModel, keyed by registration; a later vehicle with the same
   * registration replaces the earlier one.
   */
  var mVehicleListHashMap : HashMap<String, FleetList> = HashMap()

  private val _fleetObserver = MutableStateFlow<FleetVehicleModel?>(null)

  val fleetObserver: StateFlow<FleetVehicleModel?> = _fleetObserver

  private val _currentFleetType = MutableStateFlow(FleetType.VEHICLE)

  val currentFleetType: StateFlow<FleetType> = _currentFleetType

  fun getFleetListModel(): FleetVehicleModel? {
    return fleetListModel
  }

  // Stores the model with vehicles sorted by signal state, indexes them by registration and notifies observers.
  fun setFleetListModel(fleetListModel: FleetVehicleModel?) {
    this.fleetListModel = fleetListModel
    if (fleetListModel != null) {
      val fleetlist = fleetListModel.fleetlist
      if (fleetlist != null) {
        // sortedBy is stable and false sorts before true, so vehicles with a signal come first and
        // keep their relative order.
        val fleetList =
          fleetlist.sortedBy { it.isNoSignal }.toMutableList()
        // Writes the sorted copy back into the stored model, which is the caller's object, so the
        // caller sees the new order too.
        this.fleetListModel?.fleetlist = fleetList
      }
    }
    this.fleetListModel?.fleetlist?.forEach { fleetList ->
      fleetList.registration?.let {
        mVehicleListHashMap[it] = fleetList
      }
    }
    // Set last so collectors see the sorted list and a filled map.
    _fleetObserver.value = this.fleetListModel
  }

  fun getTripVehicleModel(): List<VehicleTripModel>? {
    return mVehicleTripModel
  }

  fun setTripVehicleModel(mVehicleTripModel: List<VehicleTripModel>?) {
    this.mVehicleTripModel = mVehicleTripModel
  }

  fun getReportTypes(): List<ReportsType> {
    return mReportsTypes
  }

  fun setReportTypes(reportsTypes: List<ReportsType>) {
    mReportsTypes = reportsTypes
  }

  /**
   * Only switches between VEHICLE and ASSET; if the type is ALL, or the unit is another FleetUnit
   * type, nothing changes.
   */
  fun checkSetFleetType(unit: FleetUnit) {
    when (unit) {
      is FleetList -> {
        if (currentFleetType.value == FleetType.ASSET)
          setFleetType(FleetType.VEHICLE)
      }
      is Asset -> {
        if (currentFleetType.value == FleetType.VEHICLE)
          setFleetType(FleetType.ASSET)
      }
    }
  }

  fun clearAllData() {
    fleetListModel = null
    mVehicleTripModel = null
    mReportsTypes = emptyList()
    _currentFleetType.value = FleetType.VEHICLE
  }


  @Suppress("UNCHECKED_CAST")
  fun <T > getFleetList(fleetType: FleetType = FleetType.ALL): List<T>? {
    return when (fleetType) {
      FleetType.VEHICLE -> fleetListModel?.fleetlist as? List<T>
      FleetType.ASSET -> fleetListModel?.assets as? List<T>
      FleetType.ALL -> fleetListModel?.fleetlist?.let {
        (fleetListModel?.assets as? List<T> ?: emptyList()) + (it as List<T>)
      } ?: fleetListModel?.assets as? List<T> ?: emptyList()
    }
  }

  fun setFleetType(type: FleetType) {
    _currentFleetType.value = type
  }


  /**
   * True only when the id equals an IdleState code: 46 gives true, while 35 and null give false.
   */
  fun isFleetIdle(terminalEventTypeId: Int?): Boolean {
    for (id in idleIds) {
      if (terminalEventTypeId != null && id == terminalEventTypeId) {
        return true
      }
    }
    return false
  }



  enum class FleetType {
    VEHICLE,
    ASSET,
    ALL;

    /**
     * ALL maps to the FleetUnit base type, so it covers both vehicles and assets.
     */
    val clazz: Class<out FleetUnit>
      get() = when (this) {
        ALL -> FleetUnit::class.java
        VEHICLE -> FleetList::class.java
        ASSET -> Asset::class.java
      }
  }

  enum class IdleState(val value: Int) {
    IDLE_START(33),
    IDLE_STOP(34),
    IDLE_STATE(46),
    IDLE_OTHER(29),
  }




  companion object {
    @JvmField val instance = DataHelper()

    fun getInstance(): DataHelper = instance
  }
}

package com.syleno.enduser.ui.screens.features.trips.simulator

import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.map.CTGeoPoint
import com.syleno.enduser.network.apimodel.VehicleTripModel

/**
 * A replayed trip: its recorded points (vehicle_trip_stats_fetch) and the map markers made from them.
 */
class TripData {
    val data = ArrayList<VehicleTripModel>()
    val multiPointMarker = MutableLiveData<List<CTGeoPoint>>()
}

package com.syleno.enduser.ui.screens.features.trips

import com.google.gson.reflect.TypeToken
import com.syleno.enduser.network.apimodel.VehicleTripModel

/**
 * The Gson type of a trip's recorded points (element 1 of the vehicle_trip_stats_fetch reply).
 */
class TimelineTypeToken : TypeToken<List<VehicleTripModel>>()

/*
 * Exposes whether a search targets a vehicle list or a vehicle group.
 */
package com.syleno.enduser.data.country

interface ISearch {
    enum class VehicleType{
        VEHICLE_LIST,
        VEHICLE_GROUP
    }

    val searchType: VehicleType
}

/*
 * Holds a vehicle's registration, status, id and ignition from JSON and finds its descriptions in
 * the shared vehicle map by registration.
 */
package com.syleno.enduser.network.apimodel

import androidx.annotation.Keep

import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList

import com.google.gson.annotations.SerializedName

@Keep
class GetInhibitStatusAllModel {
    @SerializedName("out_registration")
    var outRegistration: String? = null

    @SerializedName("out_status")
    var outStatus: String? = null

    @SerializedName("out_vehicle_id")
    var outVehicleId: Int? = null

    /**
     * Read once on first use and cached; later map or registration changes don't show, and no
     * match gives empty.
     */
    val vehicleDesc: String by lazy {
        DataHelper.getInstance().mVehicleListHashMap[outRegistration]?.vehicleDescription ?: ""
    }

    val clientVehicleDesc: String by lazy {
        DataHelper.getInstance().mVehicleListHashMap[outRegistration]?.clientVehicleDescription ?: ""
    }

    @SerializedName("out_ignition")
    var out_ignition: Int? = null
}

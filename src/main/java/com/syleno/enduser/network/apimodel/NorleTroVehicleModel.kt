/*
 * Holds a vehicle's registration, id, ignition and guard state, plus watch and header flags. It
 * looks up descriptions from the shared vehicle map by registration.
 */
package com.syleno.enduser.network.apimodel

import com.syleno.enduser.app.datamodel.DataHelper
import com.google.gson.annotations.SerializedName

class NorleTroVehicleModel {
    @SerializedName("out_registration")
    var outRegistration: String? = null

    @SerializedName("out_vehicle_id")
    var outVehicleId: Int? = null

    @SerializedName("out_ignition")
    var outIgnition: String? = null

    @SerializedName("out_carguard_state")
    var carGuardState: String? = null
    /**
     * Has no serialized name, so Gson matches it by its field name.
     */
    var watchState: String? = null


    var mIsHeader: Boolean? = false

    /**
     * Cached on first read, and empty when the registration is not in the map.
     */
    val vehicleDesc: String by lazy {
        val model = DataHelper.getInstance().mVehicleListHashMap[outRegistration]
        model?.vehicleDescription ?: ""
    }


    val clientVehicleDesc: String by lazy {
        val model = DataHelper.getInstance().mVehicleListHashMap[outRegistration]
        model?.clientVehicleDescription ?: ""
    }
}

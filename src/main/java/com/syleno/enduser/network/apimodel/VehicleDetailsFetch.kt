/*
 * Carries one vehicle's fuel and status reply for Gson, with a nested Actions object whose list
 * holds input-state entries, each giving an icon, description and source type.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-arg constructor and keys absent from the
 * JSON keep these defaults; outMessage and outErrorCode are typed Any, so their runtime type
 * follows whatever JSON value arrives.
 */
class VehicleDetailsFetch(
    @SerializedName("out_fuel_level")
    var outFuelLevel:String? = "",
    @SerializedName("out_vehicle_id")
    var outVehicleId:Long? = 0,
    @SerializedName("out_fuel_capacity")
    var out_fuel_capacity:Int? = 0,
    @SerializedName("out_fuel_raw")
    var out_fuel_raw:String? = null,
    @SerializedName("out_client_driver_description")
    var outClientDriverDescription:String? = "",
    @SerializedName("out_result")
    var outResult:String? = "",
    @SerializedName("out_message")
    var outMessage:Any? = Any(),
    @SerializedName("out_error_code")
    var outErrorCode:Any? = Any(),
    @SerializedName("out_is_electric")
    var outIsElectric: Boolean ? = false,
    @SerializedName("actions")
    var actions: Actions? =null){
        class Actions(
            @SerializedName("actionsInputState1")
            var actionInputState1:List<ActionInputState>?
            ){
            /**
             * With no SerializedName here, JSON keys must be exactly icon, description and
             * sourceType.
             */
            class ActionInputState(
                var icon:String? = null,
                var description:String? = "",
                var sourceType:String? = ""
            )
        }
}

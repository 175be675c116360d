package com.syleno.enduser.network.apimodel

import sg.b_2

/**
 * Most defaults are empty strings, zero or false rather than null. outMessage and outErrorCode are
 * typed Any, so readers must check the runtime type.
 */
class VehicleDetailsFetch(
    @b_2("out_fuel_level")
    var outFuelLevel:String? = "",
    @b_2("out_vehicle_id")
    var outVehicleId:Long? = 0,
    @b_2("out_fuel_capacity")
    var out_fuel_capacity:Int? = 0,
    @b_2("out_fuel_raw")
    var out_fuel_raw:String? = null,
    @b_2("out_client_driver_description")
    var outClientDriverDescription:String? = "",
    @b_2("out_result")
    var outResult:String? = "",
    @b_2("out_message")
    var outMessage:Any? = Any(),
    @b_2("out_error_code")
    var outErrorCode:Any? = Any(),
    @b_2("out_is_electric")
    var outIsElectric: Boolean ? = false,
    @b_2("actions")
    var actions: Actions? =null){
        /**
         * The annotated key says "actions", the property says "action". Change only one side
         * knowingly.
         */
        class Actions(
            @b_2("actionsInputState1")
            var actionInputState1:List<ActionInputState>?
            ){
            /**
             * Unlike the outer fields, these carry no key annotation.
             */
            class ActionInputState(
                var icon:String? = null,
                var description:String? = "",
                var sourceType:String? = ""
            )
        }
}

/*
 * Holds one alert record whose string fields all default to empty. It fills in vehicle
 * descriptions by looking up its registration in the shared DataHelper vehicle map.
 */
package com.syleno.enduser.network.apimodel

import com.syleno.enduser.app.datamodel.DataHelper

class Alerts {

    var event_ts: String = ""
    var group_description: String = ""
    var notification_contact: String = ""
    var notification_msg: String = ""
    var registration: String = ""
    var state_colour: String = ""
    var status: String = ""
    var status_description: String = ""
    var trigger_description: String = ""
    var trigger_description2: String = ""
    var out_result: String = ""
    var out_message: String = ""
    var out_error_code: String = ""

    /**
     * Computed once on first read and then cached, so setting the registration or loading the
     * vehicle map after that read has no effect; an unknown registration yields an empty string.
     */
    val out_vehicle_description: String by lazy {
        val model = DataHelper.getInstance().mVehicleListHashMap[registration]
        model?.vehicleDescription ?: ""
    }
    val out_client_vehicle_description: String by lazy {
        val model = DataHelper.getInstance().mVehicleListHashMap[registration]
        model?.clientVehicleDescription ?: ""
    }
}

package com.syleno.enduser.network.apimodel.fleet

import androidx.annotation.Keep
import com.syleno.enduser.network.apimodel.fleet.vehicle.TaxiMeterStateRes
import sg.b_2

@Keep
data class VehicleRes(
    @b_2("vehicle_id") val vehicleId: Int? = null,
    @b_2("registration") val registration: String? = null,
    @b_2("terminal_event_type_id") val terminal_event_type_id: Int = 0,
    @b_2("latitude") val latitude: String? = "",
    @b_2("longitude") val longitude: String? = "",
    @b_2("speed") val speed: Int? = null,
    @b_2("bearing") val bearing: Int? = null,
    @b_2("last_ignition") val last_ignition: String? = null,
    @b_2("ignition") val ignition: Int? = null,
    @b_2("event_description") val event_description: String? = null,
    @b_2("odometer") val odometer: Long? = null,
    @b_2("event_ts") val eventTs: String? = null,
    @b_2("input_state") val input_state: Int? = null,
    @b_2("input_state2") val input_state2: Int? = null,
    @b_2("position_description") val positionDescription: String? = null,
    @b_2("position_description_al") val positionDescriptionAL: String? = null,
    @b_2("clock") val clock: Int? = null,
    @b_2("vehicle_name") val vehicle_name: String? = "",
    @b_2("client_vehicle_description")
    val clientVehicleDescription: String? = null,
    @b_2("client_driver_description")
    val clientDriverDescription: String? = null,
    @b_2("temp1") val temp1: String? = null,
    @b_2("temp2") val temp2: String? = null,
    @b_2("temp3") val temp3: String? = null,
    @b_2("temp4") val temp4: String? = null,
    @b_2("vehicle_traffic_light") val vehicleTrafficLight: String? = null,
    @b_2("vehicle_description") val vehicleDescription: String? = null,
    @b_2("out_colour_code") val out_colour_code: String? = null,
    @b_2("out_vehicle_type") val out_vehicle_type: Int? = null,
    @b_2("out_robot") val outRobot: String? = null,
    @b_2("hide_trips") val hide_trips: Boolean? = null,
    @b_2("battery_percentage") val battery_percentage: String? = "",
    @b_2("power_on") val power_on: Boolean? = null,
    @b_2("is_battery_percentage")
    val is_battery_percentage: Boolean = false,
    @b_2("vext") val vext: String? = null,
    @b_2("vgsm") val vgsm: String? = null,

    @b_2("is_private")
    val is_private: Boolean = false,

    @b_2("has_esg")
    val hasEsg: Boolean = false,
    @b_2("taximeterState") val taximeterState: TaxiMeterStateRes? = null,
    @b_2("idle_start") val idleStart: String? = null,

    )

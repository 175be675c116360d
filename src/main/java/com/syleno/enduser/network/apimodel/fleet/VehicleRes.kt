/*
 * Describes one vehicle's most recent reported state as Gson reads it from JSON: position, speed,
 * bearing, ignition, event details, temperature and voltage readings, battery, privacy and
 * taximeter data. Each property is bound to its JSON key by @SerializedName, so renaming a Kotlin
 * property is safe but changing a key string breaks parsing. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor. Gson can use that constructor,
 * which means keys absent from the response keep the defaults shown here. Latitude, longitude,
 * vehicle name and battery percentage default to an empty string rather than null, so code that
 * parses them as numbers must handle "" as well as null.
 */
package com.syleno.enduser.network.apimodel.fleet

import androidx.annotation.Keep
import com.syleno.enduser.network.apimodel.fleet.vehicle.TaxiMeterStateRes
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleRes(
    @SerializedName("vehicle_id") val vehicleId: Int? = null,
    @SerializedName("registration") val registration: String? = null,
    @SerializedName("terminal_event_type_id") val terminal_event_type_id: Int = 0,
    @SerializedName("latitude") val latitude: String? = "",
    @SerializedName("longitude") val longitude: String? = "",
    @SerializedName("speed") val speed: Int? = null,
    @SerializedName("bearing") val bearing: Int? = null,
    @SerializedName("last_ignition") val last_ignition: String? = null,
    @SerializedName("ignition") val ignition: Int? = null,
    @SerializedName("event_description") val event_description: String? = null,
    @SerializedName("odometer") val odometer: Long? = null,
    @SerializedName("event_ts") val eventTs: String? = null,
    @SerializedName("input_state") val input_state: Int? = null,
    @SerializedName("input_state2") val input_state2: Int? = null,
    @SerializedName("position_description") val positionDescription: String? = null,
    @SerializedName("position_description_al") val positionDescriptionAL: String? = null,
    @SerializedName("clock") val clock: Int? = null,
    @SerializedName("vehicle_name") val vehicle_name: String? = "",
    @SerializedName("client_vehicle_description")
    val clientVehicleDescription: String? = null,
    @SerializedName("client_driver_description")
    val clientDriverDescription: String? = null,
    @SerializedName("temp1") val temp1: String? = null,
    @SerializedName("temp2") val temp2: String? = null,
    @SerializedName("temp3") val temp3: String? = null,
    @SerializedName("temp4") val temp4: String? = null,
    @SerializedName("vehicle_traffic_light") val vehicleTrafficLight: String? = null,
    @SerializedName("vehicle_description") val vehicleDescription: String? = null,
    @SerializedName("out_colour_code") val out_colour_code: String? = null,
    @SerializedName("out_vehicle_type") val out_vehicle_type: Int? = null,
    @SerializedName("out_robot") val outRobot: String? = null,
    @SerializedName("hide_trips") val hide_trips: Boolean? = null,
    @SerializedName("battery_percentage") val battery_percentage: String? = "",
    @SerializedName("power_on") val power_on: Boolean? = null,
    @SerializedName("is_battery_percentage")
    val is_battery_percentage: Boolean = false,
    @SerializedName("vext") val vext: String? = null,
    @SerializedName("vgsm") val vgsm: String? = null,

    @SerializedName("is_private")
    val is_private: Boolean = false,

    @SerializedName("has_esg")
    val hasEsg: Boolean = false,
    @SerializedName("taximeterState") val taximeterState: TaxiMeterStateRes? = null,
    @SerializedName("idle_start") val idleStart: String? = null,

    )

/*
 * Holds one asset tracker report as Gson reads it from JSON: position, battery, event time and
 * vehicle display fields. Coordinates and the event timestamp stay strings, so code that uses them
 * must parse them.
 */
package com.syleno.enduser.network.apimodel.fleet.asset

import com.google.gson.annotations.SerializedName

/**
 * The first five parameters have no defaults, so Gson builds this class without running its
 * constructor. The defaults below apply only when Kotlin code constructs it, and fields missing
 * from the JSON come back as null or 0.
 */
data class AssetRes(
    @SerializedName("asset_tracker_id")
    val asset_tracker_id: Int?,
    @SerializedName("battery")
    val battery: BatteryRes?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("event_ts")
    val event_ts: String?,
    @SerializedName("bearing")
    val bearing: Int?=null,
    @SerializedName("vehicle_name")
    val vehicle_name: String?="",
    @SerializedName("position_description")
    val positionDescription: String?=null,
    @SerializedName("terminal_event_type_id")
    val terminal_event_type_id: Int=0,
    @SerializedName("clock")
    val clock: Int?=null,
    @SerializedName("out_colour_code")
    val out_colour_code: String?=null,
    @SerializedName("out_vehicle_type")
    val out_vehicle_type: Int?=null,
    @SerializedName("out_robot")
    val outRobot: String?=null,
    @SerializedName("client_vehicle_description")
    val clientVehicleDescription: String?=null

)

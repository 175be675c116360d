/*
 * Carries one activity-feed entry from the network layer in mutable properties, most named in
 * snake_case. Every property except id is nullable and defaults to an empty string or zero, so an
 * instance can be built from just an id. Coordinates, odometers, speed and duration are kept as
 * strings, while flags such as ignition and isArchived are Int.
 */
package com.syleno.enduser.network.apimodel

import java.io.Serializable

/**
 * Java serialization works for this class because every property is a String or an Int, nullable
 * or not, and both types are serializable.
 */
data class ActivityFeedResponse(
    var id: Int,
    var user_id: String? = "",
    var country: String? = "",
    var out_vehicle_id: String? = "",
    var out_registration: String? = "",
    var out_event_ts: String? = "",
    var out_latitude: String? = "",
    var out_longitude: String? = "",
    var out_driver: String? = "",
    var out_position_description: String? = "",
    var out_duration: String? = "",
    var out_avg_speed: String? = "",
    var out_alert_count: String? = "",
    var out_status: String? = "",
    var out_message: String? = "",
    var out_robot: String? = "",
    var out_start_odometer: String? = "",
    var out_end_odometer: String? = "",
    var out_vehicle_type: Int? = 0,
    var out_colour_code: String? = "",
    var terminal_event_type_id: Int? = 0,
    var ignition: Int? = 0,
    var clientVehicleDescription: String? = "",
    var vehicleDescription: String? = "",
    var isArchived: Int? = 0,
) : Serializable

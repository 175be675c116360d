/*
 * Holds one activity-feed record as a mutable data class that implements Serializable. Only id
 * must be given. Every other property is nullable and defaults to an empty string or zero, so a
 * record can be built from an id alone.
 */
package com.syleno.enduser.network.apimodel

import java.io.Serializable

data class ActivityFeed(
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
        var isArchived: Int? = 0
) : Serializable {
    /**
     * Replaces the generated data-class string with one that lists id and the out_ fields from
     * vehicle id to end odometer. It leaves out user_id, country, vehicle type, colour code, event
     * type, ignition, both descriptions and isArchived, while equals, hashCode and copy still
     * cover every property.
     */
    override fun toString(): String {
        return "ActivityFeed(id=$id, out_vehicle_id=$out_vehicle_id, out_registration=$out_registration" +
                ", out_event_ts=$out_event_ts, out_latitude=$out_latitude, out_longitude=" +
                "$out_longitude, out_driver=$out_driver, out_position_description=" +
                "$out_position_description, out_duration=$out_duration, out_avg_speed=$out_avg_speed" +
                ", out_alert_count=$out_alert_count, out_status=$out_status, out_message=$out_message" +
                ", out_robot=$out_robot, out_start_odometer=$out_start_odometer , out_end_odometer=" +
                "$out_end_odometer)"
    }
}

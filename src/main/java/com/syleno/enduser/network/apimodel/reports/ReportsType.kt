/*
 * Describes one report type. Every setting except report_id is a String that defaults to empty, so
 * an instance can be built with no arguments.
 */
package com.syleno.enduser.network.apimodel.reports

import java.io.Serializable

/**
 * Serializable lets Java serialization write an instance, for example into an Android Bundle, and
 * every field type here is serializable.
 */
data class ReportsType(
    var report_id: Int = 0,
    var report_name: String = "",
    var report_description: String = "",
    var report_icon: String = "",
    var button_fields: String = "",
    var result_fields: String = "",
    var parameter_fields: String = "",
    var maximum_date_range: String = "",
    var allow_all_vehicles: String = "",
    var allow_vehicle_groups: String = "",
    var label_fields: String = "",
    var show_result_as_list: String = "",
    var unit_fields: String = "",
    var show_data_limit: String = "",
    var data_limits: String = ""
) : Serializable

/*
 * Holds the string constants shared by report code: the report ID values and the key names. As
 * const vals they are inlined wherever they are used.
 */
package com.syleno.enduser.network.apimodel.reports

object ReportConstants {
    // Report IDs
    const val SPEEDING_REPORT = "speeding_report"
    const val LAST_POSITION_REPORT = "last_position_report"
    const val ALERT_REPORT = "alerts_report"
    const val USAGE_REPORT = "usage_report"
    const val RISK_REPORT ="risk_report"

    /**
     * Key names are matched as exact strings, so their case and spelling must agree with the data
     * they are looked up in.
     */
    const val KEY_REGISTRATION = "registration"
    const val KEY_DRIVER = "driver"
    const val KEY_TEMP = "temp"

    const val KEY_VEHICLE_ID = "vehicle_id"
    const val KEY_VEHICLE_DESC = "vehicle_description"

    const val KEY_CLIENT_VEHICLE_DESC = "client_vehicle_description"

    //Keys for temperature list title (Left)
    const val KEY_LIST_TITLE_LEFT = "temp_list_title_left"

    // other keys
    const val REPORT_TIME = "time"
    /**
     * SPEED and TIME are capitalised, unlike REPORT_TIME, so TIME and REPORT_TIME are two
     * different strings.
     */
    const val SPEED = "Speed"
    const val TIME = "Time"
}

/*
 * Holds one report row as text fields: vehicle identity, driver, two column titles and thirty
 * numbered list values, each defaulting to an empty string. getValue reads a field by name by
 * parsing the custom toString text, so the two methods must keep the same name='value' layout.
 * Implementing Serializable lets instances pass through Java serialization.
 */
package com.syleno.enduser.network.apimodel.reports

import java.io.Serializable

data class ReportsResults(
        var vehicle_id: String = "",
        var registration: String = "",
        var vehicle_description: String = "",
        var client_vehicle_description: String = "",
        var driver: String = "",
        var temp_list_title_left: String = "",
        var temp_list_title_right: String = "",
        var temp_list_1: String = "",
        var temp_list_2: String = "",
        var temp_list_3: String = "",
        var temp_list_4: String = "",
        var temp_list_5: String = "",
        var temp_list_6: String = "",
        var temp_list_7: String = "",
        var temp_list_8: String = "",
        var temp_list_9: String = "",
        var temp_list_10: String = "",
        var temp_list_11: String = "",
        var temp_list_12: String = "",
        var temp_list_13: String = "",
        var temp_list_14: String = "",
        var temp_list_15: String = "",
        var temp_list_16: String = "",
        var temp_list_17: String = "",
        var temp_list_18: String = "",
        var temp_list_19: String = "",
        var temp_list_20: String = "",
        var temp_list_21: String = "",
        var temp_list_22: String = "",
        var temp_list_23: String = "",
        var temp_list_24: String = "",
        var temp_list_25: String = "",
        var temp_list_26: String = "",
        var temp_list_27: String = "",
        var temp_list_28: String = "",
        var temp_list_29: String = "",
        var temp_list_30: String = ""
) : Serializable {

    // Looks up a field's value by its name in the toString() output
    fun getValue(key: String): String {
        // The text is rebuilt on each call, so values assigned after construction are seen.
        val temp = toString()
        // A name absent from the text yields an empty string; for example "speed" gives "".
        return if (temp.contains(key)) {
            // The ='' suffix anchors the match, so "temp_list_1='" does not hit "temp_list_12='".
            // For driver "Sam", rest starts "Sam', temp_list_title_left=..." and cutting before
            // "'," gives "Sam". For temp_list_30 "5", rest is "5')" and removing the suffix gives
            // "5".
            val rest = temp.substringAfter("$key='")
            // the last field is closed by "')" instead of "',"
            if (rest.contains("',")) rest.substringBefore("',") else rest.removeSuffix("')")
        } else ""
    }

    // Every field is written as name='value', joined by ", " and closed by ")"; getValue relies on
    // exactly this layout, so keep it when adding or renaming fields.
    override fun toString(): String {
        return "ReportsResults(vehicle_id='$vehicle_id', registration='$registration', " +
                "vehicle_description='$vehicle_description', client_vehicle_description='$client_vehicle_description', " +
                "driver='$driver', temp_list_title_left='$temp_list_title_left', temp_list_title_right='$temp_list_title_right', " +
                "temp_list_1='$temp_list_1', temp_list_2='$temp_list_2', temp_list_3='$temp_list_3', temp_list_4='$temp_list_4', " +
                "temp_list_5='$temp_list_5', temp_list_6='$temp_list_6', temp_list_7='$temp_list_7', temp_list_8='$temp_list_8', " +
                "temp_list_9='$temp_list_9', temp_list_10='$temp_list_10', temp_list_11='$temp_list_11', temp_list_12='$temp_list_12', " +
                "temp_list_13='$temp_list_13', temp_list_14='$temp_list_14', temp_list_15='$temp_list_15', temp_list_16='$temp_list_16', " +
                "temp_list_17='$temp_list_17', temp_list_18='$temp_list_18', temp_list_19='$temp_list_19', temp_list_20='$temp_list_20', " +
                "temp_list_21='$temp_list_21', temp_list_22='$temp_list_22', temp_list_23='$temp_list_23', temp_list_24='$temp_list_24', " +
                "temp_list_25='$temp_list_25', temp_list_26='$temp_list_26', temp_list_27='$temp_list_27', temp_list_28='$temp_list_28', " +
                "temp_list_29='$temp_list_29', temp_list_30='$temp_list_30')"
    }
}

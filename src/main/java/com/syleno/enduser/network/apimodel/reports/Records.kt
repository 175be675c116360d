/*
 * Holds one vehicle's report row as a serializable set of string fields, all empty by default, and
 * lets callers look a field up by name at run time. The lookup renders the object through the
 * overridden toString and cuts the requested value out of that text. Both methods must therefore
 * keep the same name='value' layout.
 */
package com.syleno.enduser.network.apimodel.reports

import java.io.Serializable

/**
 * The thirty numbered temp_list fields and two title fields are plain mutable strings. Because
 * this is a data class, equals, hashCode and copy cover every constructor field, dateRange
 * included.
 */
data class Records(
    var vehicle_id: String = "",
    var registration: String = "",
    var vehicle_description: String = "",
    var client_vehicle_description: String = "",
    var driver: String = "",
    var dateRange: String = "",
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

    // Reads a field's value by name out of the toString() output.
    fun getValue(key: String): String {
        val valueToReturn: String
        val currentValue = toString()
        // The presence check is case-sensitive and uses the bare key, so a key that appears
        // nowhere in the text gives an empty string.
        valueToReturn = if (currentValue.contains(key, false)) {
            // Searching for the key followed by =' stops temp_list_1 from matching inside
            // temp_list_10. For a middle field such as driver='Bob', the text after the marker is
            // cut at the next ', which gives Bob. For temp_list_30='5' no ', follows, so the
            // fallback strips the closing ') from 5') and returns 5.
            currentValue.substringAfter("$key='", currentValue).let { it.substringBefore("',", it.removeSuffix("')")) }
        } else {
            ""
        }
        return valueToReturn
    }

    override fun toString(): String {
        // Writes each field as name='value', joined by ', ' and closed with ')', the layout
        // getValue parses. dateRange is not written, so it has no entry of its own for getValue to
        // find. The prefix is ReportsResults, not the class name.
        return "ReportsResults(vehicle_id='$vehicle_id', " +
                "registration='$registration', " +
                "vehicle_description='$vehicle_description', " +
                "client_vehicle_description='$client_vehicle_description', " +
                "driver='$driver', " +
                "temp_list_title_left='$temp_list_title_left', " +
                "temp_list_title_right='$temp_list_title_right', " +
                "temp_list_1='$temp_list_1', " +
                "temp_list_2='$temp_list_2', " +
                "temp_list_3='$temp_list_3', " +
                "temp_list_4='$temp_list_4', " +
                "temp_list_5='$temp_list_5', " +
                "temp_list_6='$temp_list_6', " +
                "temp_list_7='$temp_list_7', " +
                "temp_list_8='$temp_list_8', " +
                "temp_list_9='$temp_list_9', " +
                "temp_list_10='$temp_list_10', " +
                "temp_list_11='$temp_list_11', " +
                "temp_list_12='$temp_list_12', " +
                "temp_list_13='$temp_list_13', " +
                "temp_list_14='$temp_list_14', " +
                "temp_list_15='$temp_list_15', " +
                "temp_list_16='$temp_list_16', " +
                "temp_list_17='$temp_list_17', " +
                "temp_list_18='$temp_list_18', " +
                "temp_list_19='$temp_list_19', " +
                "temp_list_20='$temp_list_20', " +
                "temp_list_21='$temp_list_21', " +
                "temp_list_22='$temp_list_22', " +
                "temp_list_23='$temp_list_23', " +
                "temp_list_24='$temp_list_24', " +
                "temp_list_25='$temp_list_25', " +
                "temp_list_26='$temp_list_26'," +
                " temp_list_27='$temp_list_27'," +
                " temp_list_28='$temp_list_28'," +
                " temp_list_29='$temp_list_29'," +
                " temp_list_30='$temp_list_30')"
    }
}

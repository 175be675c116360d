/*
 * Maps a settings reply read by Gson into status flags, a message and a list of key, type and
 * value entries.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

class AppSettingModel {
    @SerializedName("errors")
    var errors: Boolean? = null

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("proceed")
    var proceed: Boolean? = null

    @SerializedName("data")
    val data: MutableList<Datum> = mutableListOf()

    /**
     * The private setters let outside code read key, type and value, but only Gson, which writes
     * fields directly, fills them.
     */
    inner class Datum {
        @SerializedName("out_settings_key")
        var settings: String? = null
            private set

        @SerializedName("out_settings_type")
        var type: String? = null
            private set

        @SerializedName("out_settings_value")
        var value: String? = null
            private set
    }
}

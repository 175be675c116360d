package com.syleno.enduser.network.apimodel

import cc.c_2

class AppSettingModel {
    @c_2("errors")
    var errors: Boolean? = null

    @c_2("msg")
    var msg: String? = null

    @c_2("proceed")
    var proceed: Boolean? = null

    @c_2("data")
    val data: MutableList<Datum> = mutableListOf()

    /**
     * As an inner class, each Datum holds its AppSettingModel. The private setters mean code
     * outside Datum can only read these values.
     */
    inner class Datum {
        @c_2("out_settings_key")
        var settings: String? = null
            private set

        @c_2("out_settings_type")
        var type: String? = null
            private set

        @c_2("out_settings_value")
        var value: String? = null
            private set
    }
}

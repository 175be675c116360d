/*
 * Gson model of one Android versions entry; every parameter has a default, so missing JSON keys
 * keep -1 or empty.
 */
package com.syleno.enduser.platform_services.remote_config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Android(@SerializedName("force_version")val forceVersion:Int =-1,
                   @SerializedName("variant") val variant:String="" ,
                   @SerializedName("version") val version:Int=-1)

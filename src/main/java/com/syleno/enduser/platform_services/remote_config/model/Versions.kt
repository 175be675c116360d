/*
 * Root Gson model that pairs the Android and IOS entry lists under their JSON keys.
 */
package com.syleno.enduser.platform_services.remote_config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Versions(@SerializedName("android")val android: List<Android>,
               @SerializedName("ios") val ios:List<IOS>)

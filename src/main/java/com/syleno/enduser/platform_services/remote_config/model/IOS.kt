/*
 * Gson model of one iOS entry; unlike Android, every value is a nullable string that defaults to
 * empty.
 */
package com.syleno.enduser.platform_services.remote_config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IOS(@SerializedName("force_version")val forceVersion:String?="",
               @SerializedName("variant") val variant:String? ="",
               @SerializedName("version")val version:String?="")

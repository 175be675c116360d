/*
 * Maps the JSON keys of a notification payload to fields through Gson names. Every field defaults
 * to an empty string, so the class can be built with no arguments.
 */
package com.syleno.enduser.data.notification

import com.google.gson.annotations.SerializedName

data class NotificationModel(
	@SerializedName("title") val title: String = "",
	@SerializedName("body") val body: String = "",
	@SerializedName("type") val type : String = "",
	@SerializedName("email_id") val email_id : String ="",
	@SerializedName("call_id") val call_id : String = "",
	@SerializedName("external_url") val external_url: String = ""
)

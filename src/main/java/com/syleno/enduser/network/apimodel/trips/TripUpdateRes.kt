/*
 * Gson model of a trip-update reply: a list of results, each with an error code and message.
 */
package com.syleno.enduser.network.apimodel.trips

import com.google.gson.annotations.SerializedName

data class TripUpdateRes(
	@SerializedName("results") val results: List<Results>
){
	data class Results(
		@SerializedName("out_error_code")
		var out_error_code: String?="",
		@SerializedName("out_message")
		var out_message: String?=""
	)
}

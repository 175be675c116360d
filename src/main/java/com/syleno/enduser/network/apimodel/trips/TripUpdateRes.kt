package com.syleno.enduser.network.apimodel.trips

import sg.JsonKey

data class TripUpdateRes(
	@JsonKey("results") val results: List<Results>
){
	/**
	 * Both fields default to empty strings yet stay nullable, so check for both.
	 */
	data class Results(
		@JsonKey("out_error_code")
		var out_error_code: String?="",
		@JsonKey("out_message")
		var out_message: String?=""
	)
}

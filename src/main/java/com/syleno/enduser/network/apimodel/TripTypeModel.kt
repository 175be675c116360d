/*
 * Gson matches trip-type property names directly to JSON keys, and isSelected stays false unless
 * the payload sends it.
 */
package com.syleno.enduser.network.apimodel

data class TripTypeModel(
    var result: ArrayList<Result> = arrayListOf()
) : BaseResponse() {
    data class Result(
        var out_client_trip_type_id: Int = 0,
        var out_trip_description: String = "",
        var isSelected: Boolean = false
    )
}

package com.syleno.enduser.ui.screens.vehicle_detail_selection

import app.productservices.resultOrThrow
import app.productservices.rpcSession
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.VehicleDetailsResponse
import repository.VehicleDetailsRepository

/**
 * The vehicle makes (no make given), the models of a make (no model given) or the build years of
 * a make and model.
 */
suspend fun VehicleDetailsRepository.fetchVehicleDetails(make: String?, model: String?): VehicleDetailsResponse? {
    val session = rpcSession()
    val params = JsonObject().apply {
        make?.let { addProperty("make", it) }
        model?.let { addProperty("model", it) }
    }
    return session.api.getVehicleDetails(session.body("vehicle_make_model_get", params), session.cookies()).resultOrThrow()
}

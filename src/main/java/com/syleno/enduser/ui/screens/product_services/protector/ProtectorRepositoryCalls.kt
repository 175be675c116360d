package com.syleno.enduser.ui.screens.product_services.protector

import app.data.ProductServiceRepository
import app.productservices.rpcSession
import app.productservices.rxCall
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.HappyButtonServiceResponseModel
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.ProtectorDetailsResponse
import io.reactivex.Observable

/*
 * The Protector (happy button) calls ProtectorViewModel makes on its repository. The repository
 * type declares no members; the calls use the API and preferences its implementation holds. The
 * whole reply is handed on, so the caller reads errorCode and error itself.
 */

fun ProductServiceRepository.triggerHappyButtonService(
    vehicleId: String,
    eventTimestamp: String,
    serviceId: String,
    latitude: String,
    longitude: String,
    gpsFix: String,
    mcc: String,
    mnc: String,
    lac: String,
    cid: String
): Observable<NewBaseResponse<List<HappyButtonServiceResponseModel>>> {
    val repository = rpcSession()
    val params = JsonObject().apply {
        addProperty("vehicleId", vehicleId)
        addProperty("eventTimestamp", eventTimestamp)
        addProperty("serviceId", serviceId)
        addProperty("latitude", latitude)
        addProperty("longitude", longitude)
        addProperty("gpsFix", gpsFix)
        addProperty("mcc", mcc)
        addProperty("mnc", mnc)
        addProperty("lac", lac)
        addProperty("cid", cid)
    }
    val body = repository.body("happy_button_service_trigger", params)
    return rxCall { repository.api.getHappyButtonServices(body, repository.cookies()) }
}

fun ProductServiceRepository.submitProtectorDetails(
    mobile: String,
    firstName: String,
    lastName: String
): Observable<NewBaseResponse<List<ProtectorDetailsResponse>>> {
    val repository = rpcSession()
    val params = JsonObject().apply {
        addProperty("mobile", mobile)
        addProperty("firstName", firstName)
        addProperty("lastName", lastName)
    }
    val body = repository.body("protector_details_submit", params)
    return rxCall { repository.api.getProtectorDetails(body, repository.cookies()) }
}

/** The reply's "Response" text, as the Protector screens read it. */
val ProtectorDetailsResponse.response: String
    get() = Response

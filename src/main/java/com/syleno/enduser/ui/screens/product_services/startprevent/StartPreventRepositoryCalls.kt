package com.syleno.enduser.ui.screens.product_services.startprevent

import app.data.StartPreventRepository
import app.productservices.rpcSession
import app.productservices.rxCall
import app.productservices.resultOrThrow
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.enduser.network.apimodel.NewBaseResponse
import io.reactivex.Observable

/**
 * The ignition and start-inhibit status of every vehicle of the account, as StartPreventViewModel
 * reads it: errorCode, error, and the statuses as data.
 */
class InhibitStatusAllResult(val errorCode: Int, val error: String?, val data: List<GetInhibitStatusAllModel>?)

fun StartPreventRepository.getInhibitStatusAll(): Observable<InhibitStatusAllResult> {
    val repository = rpcSession()
    val body = repository.body("inhibit_get_status_all")
    return rxCall {
        val response: NewBaseResponse<List<GetInhibitStatusAllModel>> =
            repository.api.getInhibitStatusAll(body, repository.cookies())
        InhibitStatusAllResult(response.errorCode, response.error, response.result)
    }
}

/**
 * Asks the server to switch a vehicle's start inhibit: it sends the SMS code to the account's
 * phone and shows the vehicle as waiting for it until the code is confirmed.
 */
fun StartPreventRepository.requestInhibitChange(vehicleId: Int): Observable<com.syleno.enduser.network.apimodel.GeneralResponse> {
    val repository = rpcSession()
    val params = com.google.gson.JsonObject().apply { addProperty("vehicleId", vehicleId) }
    val body = repository.body("inhibit_sms_otp_request", params)
    return rxCall { repository.api.sendGeneralWithCookie(body, repository.cookies()).resultOrThrow() }
}

package com.syleno.enduser.ui.screens.product_services.startprevent

import app.data.StartPreventRepository
import app.productservices.rpcSession
import app.productservices.rxCall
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

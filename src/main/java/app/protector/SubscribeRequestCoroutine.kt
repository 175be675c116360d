/*
 * Sends a call-back request with the user's mobile number and name as a JSON-RPC call built from
 * the repository's session. The request carries the session's stored cookies, and the outcome is
 * passed to the Protector view model. An optional progress dialog on the base view model is shown
 * before the network call and hidden after it.
 */
package app.protector

import app.map.marker.DisplayHelpers
import app.network.call.JsonMediaTypes
import app.network.call.safeApiCall
import app.productservices.rpcSession
import app.profiler.JsonRpcRequestFactory
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun subscribeRequest(showProgress:Boolean, mView:BaseViewModel,viewModel:ProtectorViewModel,
                             mobileNumber:String, firstName:String, lastName:String){
    if(showProgress)
        mView.showProgressDialog()
    val repository = viewModel.repository
    val params = JsonObject()
    params.addProperty("mobile", mobileNumber)
    params.addProperty("firstName", firstName)
    params.addProperty("lastName", lastName)
    val session = repository.rpcSession().preferences
    val requestHappyButton = JsonRpcRequestFactory.buildRpcRequest(session, "happy_button_callback_request", params)
    val requestString = requestHappyButton.toString()
    val requestBody = requestString.toRequestBody(JsonMediaTypes.jsonMediaType)

    val headers = DisplayHelpers.getStoredCookies(session)
    // safeApiCall runs the call on the IO dispatcher; a null result leaves protectorEvent
    // untouched, so observers see no outcome.
    var response = safeApiCall(Dispatchers.IO){
        repository.rpcSession().api.sendGeneralWithCookie(requestBody, headers)
    }
    if(showProgress)
        mView.hideProgressDialog()
    if(response!=null){
        val protectorResponse = response.response
        // The prefix test is case-sensitive: "Success…" gives true, while "success" or any other
        // text gives false.
        viewModel.protectorEvent.value = protectorResponse.startsWith("Success",ignoreCase = false)
    }
}

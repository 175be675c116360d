package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import app.data.ObbelorRepository
import app.productservices.resultOrThrow
import app.productservices.rpcSession
import app.productservices.rxCall
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.InhibitSmsOtpResponse
import com.syleno.enduser.network.apimodel.SMSResultModel
import io.reactivex.Observable

/*
 * Immobilise-by-SMS calls ValreViaViewModel makes on its repository: the one-time code is submitted
 * for a vehicle, then the SMS result is polled by its id. The immobilised flag is kept in the
 * account's preferences; the phone number is the signed-in user's.
 */

private const val KEY_IMMOBILISED = "valrevia_immobilised"

fun ObbelorRepository.getImmobilisedState(): Boolean =
    rpcSession().preferences.authPrefs.getBoolean(KEY_IMMOBILISED, false)

fun ObbelorRepository.setImmobilisedState(isImmobilised: Boolean) {
    rpcSession().preferences.authPrefs.edit().putBoolean(KEY_IMMOBILISED, isImmobilised).apply()
}

fun ObbelorRepository.getSavedPhoneNumber(): String =
    rpcSession().preferences.loginModel?.out_phone_number.orEmpty()

fun ObbelorRepository.getSMSResult(smsId: Int): Observable<SMSResultModel> {
    val repository = rpcSession()
    val body = repository.body("inhibit_sms_result_get", JsonObject().apply { addProperty("smsId", smsId) })
    return rxCall { repository.api.getSmsResults(body, repository.cookies()).resultOrThrow().first() }
}

fun ObbelorRepository.submitImmobilisationOtpId(vehicleId: String, otp: String): Observable<InhibitSmsOtpResponse> {
    val repository = rpcSession()
    val params = JsonObject().apply {
        addProperty("vehicleId", vehicleId)
        addProperty("otp", otp)
    }
    val body = repository.body("inhibit_sms_otp_submit", params)
    return rxCall { repository.api.getInhibitSmsOtp(body, repository.cookies()).resultOrThrow().first() }
}

/** Asks the server to send the start-prevention SMS code for a vehicle. */
fun ObbelorRepository.requestSmsCode(vehicleId: Int): Observable<com.syleno.enduser.network.apimodel.GeneralResponse> {
    val repository = rpcSession()
    val body = repository.body("inhibit_sms_otp_request", JsonObject().apply { addProperty("vehicleId", vehicleId) })
    return rxCall { repository.api.sendGeneralWithCookie(body, repository.cookies()).resultOrThrow() }
}

/** Submits the code; the whole reply is handed on (errorCode 1 done, 130 wrong code). */
fun ObbelorRepository.submitOtpCode(vehicleId: String, otp: String): Observable<com.syleno.enduser.network.apimodel.NewBaseResponse<List<InhibitSmsOtpResponse>>> {
    val repository = rpcSession()
    val params = JsonObject().apply {
        addProperty("vehicleId", vehicleId)
        addProperty("otp", otp)
    }
    val body = repository.body("inhibit_sms_otp_submit", params)
    return rxCall { repository.api.getInhibitSmsOtp(body, repository.cookies()) }
}

/** The SMS result's error text, when the server reports an error code other than 0. */
val SMSResultModel.error: String?
    get() = if (errorCode != null && errorCode != "0") message ?: errorCode else null

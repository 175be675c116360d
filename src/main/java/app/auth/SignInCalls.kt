package app.auth

import app.data.RegistrationRepositoryImpl
import app.data.CountryRepository
import app.data.CountryRepositoryImpl
import app.data.RegistrationRepository
import app.data.TourRepositoryImpl
import app.data.TourRepository
import app.network.call.mapExceptions
import app.network.call.trackedRequest
import app.preferences.AuthPreferences
import app.profiler.JsonRpcRequestFactory
import com.google.gson.JsonObject
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.VerifyOtpResponse
import com.syleno.enduser.network.requests.account.OtpVerificationData
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.network.requests.account.ResetPasswordData
import com.syleno.enduser.network.requests.account.UserRegistrationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TourType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The backend calls of the sign-in screens (sign-up, forgotten details, tours, countries), on the
 * repository types their view models receive. Each call is one JSON-RPC request; a reply whose
 * errorCode is not 1 throws the matching InternalException, as do connection failures.
 */

private fun rpcBody(preferences: AuthPreferences, method: String, params: JsonObject?): RequestBody =
    JsonRpcRequestFactory.buildRpcRequest(preferences, method, params)
        .toString()
        .toRequestBody("application/json".toMediaTypeOrNull())

private val RegistrationRepository.session: RegistrationRepositoryImpl
    get() = this as RegistrationRepositoryImpl

/**
 * These requests are sent before any login: the country the user picked in the form is the one
 * whose server answers them (the network client takes its base URL from the chosen country).
 */
private fun RegistrationRepository.useCountry(country: Country) {
    session.preferences.choosenCountry = country
}

/** Sends a sign-up request (personal or business account). */
suspend fun RegistrationRepository.registerUser(data: UserRegistrationData): GeneralResponse =
    withContext(Dispatchers.IO) {
        useCountry(when (data) { is UserRegistrationData.Personal -> data.country; is UserRegistrationData.Business -> data.country })
        val body = rpcBody(session.preferences, "mobile_register_user", data.toJsonObject())
        mapExceptions { trackedRequest({ session.api.sendGeneral(body) }, null, "signUp", "mobile_register_user") }
    }

/** Asks the server to send a code for the forgotten details, by SMS or e-mail. */
suspend fun RegistrationRepository.requestOtp(data: RequestOtpData): GeneralResponse =
    withContext(Dispatchers.IO) {
        useCountry(data.countryData)
        val body = rpcBody(session.preferences, "profile_forgot_password_request_otp", data.toJsonObject())
        mapExceptions { trackedRequest({ session.api.sendGeneral(body) }, null, "getOTPForgetDetails", "profile_forgot_password_request_otp") }
    }

/** Checks the code; the reply lists the accounts of the phone number or e-mail address. */
suspend fun RegistrationRepository.verifyOtp(data: OtpVerificationData): VerifyOtpResponse? =
    withContext(Dispatchers.IO) {
        useCountry(data.countryData)
        val body = rpcBody(session.preferences, "profile_forgot_password_send_otp", data.toJsonObject())
        mapExceptions { trackedRequest({ session.api.verifyOtp(body) }, null, "submitForgetDetailsOTP", "profile_forgot_password_send_otp") }
    }

/** Sets a new password for an account the code was checked for. */
suspend fun RegistrationRepository.resetPassword(data: ResetPasswordData): GeneralResponse =
    withContext(Dispatchers.IO) {
        useCountry(data.country)
        val body = rpcBody(session.preferences, "mobile_set_new_password", data.toJsonObject())
        mapExceptions { trackedRequest({ session.api.sendGeneral(body) }, null, "resetPassword", "mobile_set_new_password") }
    }

/** The pages of a how-to tour, under `data`. */
class TourContent(val data: TourContentItems?)

/**
 * Loads a tour's pages; type is the tour's name (TourType.toString()).
 */
suspend fun TourRepository.fetchTourContent(type: String): TourContent =
    TourContent(getTourContent(TourType.valueOf(type).featureId))

/** Loads the pages of the tour with the given feature id (1 logbook, 2 login). */
suspend fun TourRepository.getTourContent(featureId: Int): TourContentItems? =
    withContext(Dispatchers.IO) {
        val holder = this@getTourContent as TourRepositoryImpl
        val params = JsonObject()
        params.addProperty("featureId", featureId)
        val body = rpcBody(holder.preferences, "get_tour_content", params)
        mapExceptions { trackedRequest({ holder.api.getTourContent(body, "") }, null, "tour", "get_tour_content") }
    }

/** The countries of the configuration (the saved list, else the bundled one). */
suspend fun CountryRepository.getCountries(): List<Country> =
    (this as? CountryRepositoryImpl)?.loadCountries() ?: withContext(Dispatchers.IO) { countries() }

/** The same list, as the login and forgot-details screens load it. */
suspend fun CountryRepository.loadCountries(): List<Country> = getCountries()

/** Loads the countries again (the landing screen does this on every start). */
suspend fun CountryRepositoryImpl.refreshCountries(): List<Country>? = loadCountries()

/** The country saved as chosen, if it is still one of the configuration's. */
fun CountryRepository.findSelectedCountry(): Country? =
    (this as? CountryRepositoryImpl)?.findSelectedCountry()
        ?: AuthPreferences.instance?.choosenCountry?.let { chosen -> countries().firstOrNull { it.name == chosen.name } }

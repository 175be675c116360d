package com.syleno.enduser.data.trips

import app.network.call.ErrorMapper
import app.preferences.AuthPreferences
import app.profiler.JsonRpcRequestFactory
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.NewBaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The JSON-RPC body `{"version":"2.0","method":method,"id":10,"params":[params]}` of one call, as
 * the fleet and trips screens send it through JsonRpcApi.
 */
fun rpcBody(preferences: AuthPreferences, method: String, params: JsonObject? = null): RequestBody =
    JsonRpcRequestFactory.buildRpcRequest(preferences, method, params)
        .toString()
        .toRequestBody("application/json; charset=utf-8".toMediaType())

/**
 * The result of a reply whose errorCode is 1 (success); any other code is thrown as the
 * InternalException that ErrorMapper gives it (101 = TripsEmpty, 103 = SessionExpired, ...).
 */
fun <T> NewBaseResponse<T>.resultOrThrow(): T {
    if (errorCode != 1) throw ErrorMapper.toInternalException(errorCode, error)
    return result
}

/**
 * The session cookies saved at log-in (the Set-Cookie texts, as stored), for the calls that take a
 * Cookie header; "" before any log-in.
 */
fun AuthPreferences.cookieHeader(): String = authPrefs.getString("cookies", null) ?: ""

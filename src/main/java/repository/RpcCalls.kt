package repository

import app.network.call.ErrorMapper
import app.preferences.AuthPreferences
import app.profiler.JsonRpcRequestFactory
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.NewBaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON-RPC request body for method, with params as the one params object (none when null).
 */
fun rpcBody(preferences: AuthPreferences, method: String, params: JsonObject? = null): RequestBody =
    JsonRpcRequestFactory.buildRpcRequest(preferences, method, params).toString()
        .toRequestBody("application/json; charset=utf-8".toMediaType())

/**
 * The result of a successful reply (errorCode 1); any other code throws the app's exception for it.
 */
fun <T> NewBaseResponse<T>.resultOrThrow(): T {
    if (errorCode != 1) {
        throw ErrorMapper.toInternalException(errorCode, error)
    }
    return result
}

package app.productservices

import app.map.marker.DisplayHelpers
import app.network.call.ErrorMapper
import app.preferences.AuthPreferences
import app.profiler.JsonRpcRequestFactory
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.NewBaseResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shared plumbing of the product-service repositories (protector, car guard, start prevention,
 * immobilise by SMS, cameras, bookings, licences): the JSON-RPC body of a call and the session
 * cookies of the signed-in account.
 */
fun AuthPreferences.rpcBody(method: String, params: JsonObject? = null): RequestBody =
    JsonRpcRequestFactory.buildRpcRequest(this, method, params)
        .toString()
        .toRequestBody("application/json".toMediaType())

fun AuthPreferences.cookies(): String = DisplayHelpers.getStoredCookies(this)

/**
 * The result of a successful reply; any other errorCode becomes the app's InternalException.
 */
fun <T> NewBaseResponse<T>.resultOrThrow(): T =
    if (errorCode == 1) result else throw ErrorMapper.toInternalException(errorCode, error)

/**
 * Runs a suspend call for an RxJava caller: the call runs on the io scheduler when subscribed.
 */
fun <T : Any> rxCall(block: suspend () -> T): Observable<T> =
    Observable.fromCallable { runBlocking { block() } }.subscribeOn(Schedulers.io())

/**
 * The API and preferences a repository implementation holds. The repository types the screens
 * depend on declare no members, and their implementations keep both as fields; they are found by
 * type, so any implementation the graph binds will do.
 */
class RpcSession(val api: app.network.call.JsonRpcApi, val preferences: AuthPreferences) {
    fun body(method: String, params: JsonObject? = null): RequestBody = preferences.rpcBody(method, params)

    fun cookies(): String = preferences.cookies()
}

fun Any.rpcSession(): RpcSession {
    var api: app.network.call.JsonRpcApi? = null
    var preferences: AuthPreferences? = null
    var type: Class<*>? = javaClass
    while (type != null && (api == null || preferences == null)) {
        for (field in type.declaredFields) {
            if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
            if (api == null && app.network.call.JsonRpcApi::class.java.isAssignableFrom(field.type)) {
                field.isAccessible = true
                api = field.get(this) as app.network.call.JsonRpcApi?
            } else if (preferences == null && AuthPreferences::class.java.isAssignableFrom(field.type)) {
                field.isAccessible = true
                preferences = field.get(this) as AuthPreferences?
            }
        }
        type = type.superclass
    }
    return RpcSession(
        api ?: error("${javaClass.name} holds no JsonRpcApi"),
        preferences ?: error("${javaClass.name} holds no AuthPreferences")
    )
}

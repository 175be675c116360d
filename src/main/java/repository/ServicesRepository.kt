package repository

import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import app.productservices.cookies
import app.productservices.resultOrThrow
import app.productservices.rpcBody
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syleno.enduser.data.service.Fine
import com.syleno.enduser.network.apimodel.GetPaygateUrlResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/** The calls of the fines and licences screens (the legacy services module). */
interface ServicesRepository {
    /** The traffic fines of the account [id]. */
    fun getFines(id: String): Single<NewBaseResponse<List<Fine>>>?

    /** The PayGate page that pays [fines] (notice numbers) for [amount] cents. */
    fun getPaygateUrl(userId: String, email: String, amount: Int, fines: List<String>): Single<NewBaseResponse<GetPaygateUrlResponse>>?
}

/**
 * Over the app's JSON-RPC API as general calls (`fines_get`, `fines_get_paygate_url`): the reply's
 * "response" text carries the fines (JSON) or the page's URL. A reply with another errorCode fails
 * with the app's InternalException.
 */
class ServicesRepositoryImpl(
    private val api: JsonRpcApi,
    private val preferences: AuthPreferences
) : ServicesRepository {

    override fun getFines(id: String): Single<NewBaseResponse<List<Fine>>>? = Single.fromCallable {
        val params = JsonObject().apply { addProperty("id", id) }
        val reply = runBlocking { api.sendGeneralWithCookie(preferences.rpcBody("fines_get", params), preferences.cookies()) }
        val fines: List<Fine> = Gson().fromJson(reply.resultOrThrow().response, object : TypeToken<List<Fine>>() {}.type) ?: emptyList()
        NewBaseResponse(reply.id, reply.error, reply.hash, reply.errorCode, fines)
    }

    override fun getPaygateUrl(userId: String, email: String, amount: Int, fines: List<String>): Single<NewBaseResponse<GetPaygateUrlResponse>>? = Single.fromCallable {
        val params = JsonObject().apply {
            addProperty("userId", userId)
            addProperty("email", email)
            addProperty("amount", amount)
            add("fines", JsonArray().apply { fines.forEach { add(it) } })
        }
        val reply = runBlocking { api.sendGeneralWithCookie(preferences.rpcBody("fines_get_paygate_url", params), preferences.cookies()) }
        NewBaseResponse(reply.id, reply.error, reply.hash, reply.errorCode, GetPaygateUrlResponse(reply.resultOrThrow().response))
    }
}

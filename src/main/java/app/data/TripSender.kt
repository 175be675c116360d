package app.data

import rpc.JsonRpcRequest

internal class TripSender(private val owner: FeedRepositoryImpl, private val trip: JsonRpcRequest, private val token: String) {
    /**
     * Cookies come from the token given to the constructor; the response may be null.
     */
    suspend fun send(): LogoutRes? = owner.api.shouldLogout(
        payload = trip,
        cookies = token
    )
}

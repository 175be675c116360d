/*
 * Asks the server whether the user should log out, sending the held request body and the token as
 * cookies; the reply may be null.
 */
package app.data

import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.login.services.ShouldLogout
import okhttp3.RequestBody

internal class TripSender(private val owner: FeedRepositoryImpl, private val trip: RequestBody, private val token: String) {
    suspend fun send(): NewBaseResponse<ShouldLogout>? = owner.api.shouldLogout(
        payload = trip,
        cookies = token
    )
}

/*
 * Queries the vehicle inhibit status through the source's api with a prebuilt request body and
 * cookies, returning a reply that may be null.
 */
package app.data

import com.syleno.enduser.network.apimodel.NewBaseResponse
import okhttp3.RequestBody

internal class TripLabelLoader(
    private val source: ObbelorStatusRepositoryImpl,
    private val request: RequestBody,
    private val cookies: String
) {
    suspend fun load(): NewBaseResponse<*>? = source.api.getInhibitStatusVehicle(
        payload = request,
        cookies = cookies
    )
}

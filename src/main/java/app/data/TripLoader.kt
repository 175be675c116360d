/*
 * Fetches report types by sending the held request body through the source's api, without cookies.
 */
package app.data

import com.syleno.enduser.network.apimodel.NewBaseResponse
import okhttp3.RequestBody

internal class TripLoader(
    private val source: ReportRepositoryImpl,
    private val request: RequestBody
) {
    suspend fun load(): NewBaseResponse<*>? =
        source.api.getReportTypes(request = request)
}

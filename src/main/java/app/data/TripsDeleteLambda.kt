/*
 * Wraps a geofence fetch as a suspend function object: invoking it calls owner.api.getGeoFences
 * with the stored body and tag.
 */
package app.data

import com.syleno.enduser.network.apimodel.GetGeoFencesResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import okhttp3.RequestBody

class TripsDeleteLambda(
    private val owner: GeofenceRepositoryImpl,
    private val requestBody: RequestBody,
    private val requestTag: String,
) : suspend () -> NewBaseResponse<List<GetGeoFencesResponse>> {
    override suspend fun invoke() = owner.api.getGeoFences(requestBody, requestTag)
}

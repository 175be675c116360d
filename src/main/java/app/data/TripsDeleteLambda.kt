package app.data

import okhttp3.RequestBody

class TripsDeleteLambda(
    private val owner: GeofenceRepository2,
    private val requestBody: RequestBody,
    private val requestTag: String,
) {
    /**
     * Invoking this sends the body and the tag to getGeoFences.
     */
    suspend operator fun invoke() = owner.api.getGeoFences(requestBody, requestTag)
}

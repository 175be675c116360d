/*
 * Asks for custom trip type statuses with an empty data list, sending the stored cookies along.
 */
package app.data

import app.map.marker.getStoredCookies
import com.syleno.enduser.network.requests.BaseReq

suspend fun TripPolylineMapper.fetchTripTypeStatusSuspend() = run {
    val post = BaseReq<Nothing>(data = emptyList(), action = "custom_trip_type_status")
    val cookies = store.getStoredCookies()
    api.getTripTypeStatus(post, cookies)
}

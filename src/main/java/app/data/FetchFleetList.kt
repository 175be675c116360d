/*
 * Wraps the full fleet request as a suspend block. Each invoke builds a vehicle_get_full_list_v5
 * body with an empty params list. It then sends the body through the repository's API, with the
 * cookies read from its preferences at that moment.
 */
package app.data

import app.map.marker.DisplayHelpers
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.fleet.FleetRes
import com.syleno.enduser.network.requests.BaseReq
import kotlin.coroutines.Continuation

/**
 * FleetRepository's request: `vehicle_get_full_list_v5` with the session cookie.
 */
class FetchFleetList(
    private val repository: FleetRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> NewBaseResponse<FleetRes> {
    override suspend fun invoke(): NewBaseResponse<FleetRes> {
        val body = BaseReq<Void>(params = emptyList(), method = "vehicle_get_full_list_v5")
        return repository.api.getFleet(body, DisplayHelpers.getStoredCookies(repository.preferences))
    }
}

/*
 * Loads the full vehicle list through the owner's api, using the session's stored cookies read at
 * each call.
 */
package app.data

import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.requests.BaseReq

internal class VehicleListLoader(
    private val owner: FleetRepository
) {
    suspend fun load(): NewBaseResponse<*> {
        val request = BaseReq<Void>(
            data = emptyList(),
            function = "vehicle_get_full_list_v5"
        )
        return owner.api.getFleet(
            body = request,
            cookies = owner.session.storedCookies
        )
    }
}

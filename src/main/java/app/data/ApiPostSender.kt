/*
 * Posts a license pricing request through the owner's api, with the held token as the cookie.
 */
package app.data

import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.license.LicensePricingRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.license.LicensePricingReq

class ApiPostSender(private val owner: LanleNiaRepositoryImpl, private val request: BaseReq<LicensePricingReq>, private val token: String) {
    /**
     * Returns whatever the api yields, which may be null; the sender does no checking of its own.
     */
    suspend fun send(): NewBaseResponse<LicensePricingRes>? = owner.api.getLicensePricing(
        body = request,
        cookie = token
    )
}

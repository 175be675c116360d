/*
 * Fetches license provinces by passing the held request, and the token as cookies, to the owner's
 * api.
 */
package app.data

import com.syleno.enduser.network.requests.BaseReq

internal class ApiGetSender(private val owner: LanleNiaRepositoryImpl, private val request: BaseReq<*>, private val token: String) {
    suspend fun send(): LicenseCallbackProps2? = owner.api.getLicenseProvinces(
        request = request,
        cookies = token
    )
}

/*
 * Checks license status by sending the held request, with the token as cookies, through the
 * owner's api; the reply type is non-null.
 */
package app.data

import com.syleno.enduser.network.requests.BaseReq

class ApiRequestSender(private val owner: LanleNiaRepositoryImpl, private val request: BaseReq<*>, private val token: String) {
    suspend fun send(): LicenseCheckRes {
        return owner.api.checkLicenseStatus(
            request = request,
            cookies = token
        )
    }
}

package app.data

import com.syleno.enduser.network.requests.BaseReq

class ApiPostSender(private val owner: ContextSessionFactory, private val request: BaseReq<*>, private val token: String) {
    /**
     * Cookies come from the token given to the constructor; the response may be null.
     */
    suspend fun send(): LicensePricingRes? = owner.api.getLicensePricing(
        request = request,
        cookies = token
    )
}

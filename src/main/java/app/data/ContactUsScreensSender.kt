package app.data

import com.syleno.enduser.network.requests.BaseReq

class ContactUsScreensSender(private val owner: ContextApiFactory) {
    suspend fun send(): JsonRpcResponse {
        // Sends no data items, with the cookies stored in the session at call time.
        return owner.api.getContactUs(
            body = BaseReq<Void>(emptyList(), function = "contact_us_missing_screens"),
            cookies = owner.session.storedCookies
        )
    }
}

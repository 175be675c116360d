/*
 * Requests the contact-us data for missing screens, sending a request with no params and the
 * cookies stored at call time.
 */
package app.data

import app.map.marker.DisplayHelpers
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.unavailable_services.ContactUsResponse
import com.syleno.enduser.network.requests.BaseReq

/**
 * As a suspend function object, it can be passed wherever a suspend lambda returning this reply is
 * expected.
 */
class ContactUsScreensSender(private val owner: ServiceAvailabilityRepositoryImpl) : suspend () -> NewBaseResponse<ContactUsResponse> {
    override suspend fun invoke(): NewBaseResponse<ContactUsResponse> {
        return owner.api.getContactUs(
            body = BaseReq<Void>(emptyList(), method = "contact_us_missing_screens"),
            cookie = DisplayHelpers.getStoredCookies(owner.preferences)
        )
    }
}

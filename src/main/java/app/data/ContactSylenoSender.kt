/*
 * Sends a contact request built from the stored login's name, email and phone plus the given
 * message. The class is itself a suspend function, so it runs when invoked.
 */
package app.data

import app.map.marker.DisplayHelpers
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.unavailable_services.ContactSylenoReq

class ContactSylenoSender(private val owner: ServiceAvailabilityRepositoryImpl, private val message: String) : suspend () -> NewBaseResponse<GeneralResponse> {
    override suspend fun invoke(): NewBaseResponse<GeneralResponse> {
        val model = owner.preferences.loginModel
        // Falls back to the user name only when first and last name are both null or empty. A null
        // login model leaves every request field null except the message.
        val user = if ((model?.out_first_name ?: "") == "" && (model?.out_last_name ?: "") == "") {
            model?.out_user_name
        } else {
            model?.out_first_name?.plus(" ") + model?.out_last_name
        }
        val request = BaseReq(
            params = listOf(
                ContactSylenoReq(
                    name = user,
                    email = model?.out_e_mail,
                    phone = model?.out_phone_number,
                    vas = message
                )
            ),
            method = "contact_syleno_rep"
        )
        // Cookies are read from preferences at call time, so each invocation uses the session that
        // is stored at that moment.
        return owner.api.contactSyleno(
            body = request,
            cookie = DisplayHelpers.getStoredCookies(owner.preferences)
        )
    }
}

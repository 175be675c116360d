package app.data

import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.unavailable_services.ContactSylenoReq

class ContactSylenoSender(private val owner: ContextApiFactory, private val message: String) {
    suspend fun send(): ContactSylenoRes {
        val model = owner.session.loginModel
        // The user name is sent only when first and last name are both null or empty; with no
        // login model every field is null.
        val user = if ((model?.out_first_name ?: "") == "" && (model?.out_last_name ?: "") == "") {
            model?.out_user_name
        } else {
            model?.out_first_name?.plus(" ") + model?.out_last_name
        }
        val request = BaseReq(
            data = listOf(
                ContactSylenoReq(
                    name = user,
                    email = model?.out_e_mail,
                    phone = model?.out_phone_number,
                    message = message
                )
            ),
            function = "contact_syleno_rep"
        )
        return owner.api.contactSyleno(
            request = request,
            cookie = owner.session.storedCookies
        )
    }
}

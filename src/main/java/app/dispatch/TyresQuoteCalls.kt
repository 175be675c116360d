/*
 * Builds and sends one tyre-quote request. The user's contact fields from the login model and the
 * form's five vehicle fields go into one JSON params object, which is sent with the session's
 * cookies.
 */
package app.dispatch

import app.data.HomeRepositoryImpl
import app.productservices.resultOrThrow
import app.productservices.rpcSession
import com.google.gson.JsonObject
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.login.LoginModel

/**
 * Sends the tyre-quote request: the vehicle details of the form and the signed-in user's name,
 * e-mail and phone number.
 */
suspend fun HomeRepositoryImpl.submitTyresQuoteForm(loginModel: LoginModel?, form: GetQuoteForm): GeneralResponse {
    val session = rpcSession()
    val first = loginModel?.out_first_name.orEmpty()
    val last = loginModel?.out_last_name.orEmpty()
    val params = JsonObject().apply {
        // With both name parts empty the user name is sent; otherwise the two parts are joined and
        // trimmed, so first "Ann" and an empty last name give "Ann". A null loginModel sends empty
        // strings throughout.
        addProperty("name", if (first.isEmpty() && last.isEmpty()) loginModel?.out_user_name.orEmpty() else "$first $last".trim())
        addProperty("email", loginModel?.out_e_mail.orEmpty())
        addProperty("phone", loginModel?.out_phone_number.orEmpty())
        addProperty("registration", form.registration)
        addProperty("brand", form.brand)
        addProperty("model", form.model)
        addProperty("year", form.year)
        addProperty("tyreSize", form.tyreSize)
        addProperty("service", "Tires")
    }
    return session.api.sendGeneralWithCookie(session.body("contact_syleno_support", params), session.cookies()).resultOrThrow()
}

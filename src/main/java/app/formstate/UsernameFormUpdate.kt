package app.formstate

import app.forms.LoginForm

/**
 * Copies a login form with one user-name field replaced; field 4 is the account user name,
 * field 5 the sub-user name. The form itself is left unchanged.
 */
class UsernameFormUpdate(private val value: String, private val field: Int) : Function1<LoginForm, LoginForm> {
    override fun invoke(p1: LoginForm): LoginForm {
        val form = LoginForm()
        form.username = if (field == 4) value else p1.username
        form.subUsername = if (field == 5) value else p1.subUsername
        form.password = p1.password
        form.countryName = p1.countryName
        return form
    }
}

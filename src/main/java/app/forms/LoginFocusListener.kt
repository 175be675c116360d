package app.forms

import android.view.View
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel

/**
 * Focus listener of the login screen's account field; the binding gives it the view model (b).
 * Leaving the field keeps the typed name in the form with surrounding spaces trimmed.
 */
class LoginFocusListener(private val kind: Int) : View.OnFocusChangeListener {
    @JvmField
    var b: LoginViewModel? = null

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) return
        val form = b?.form?.value ?: return
        form.username = form.username.trim()
    }
}

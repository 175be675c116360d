/*
 * Handles fragment results from the login screen's dialogs, with kind choosing which dialog's
 * result bundle is read. Each branch reads the pressed button from the bundle and acts only on the
 * buttons it checks, ignoring any other value. A result can select a country, call onValueChanged,
 * open the forgot-password screen, open a hard-coded external video link, or start the
 * forgot-username activity.
 */
package app.forms

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.common.ComposeUtils
import app.country.select.CountrySelectionDialog
import app.format.AppUtils
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity
import com.syleno.mantelematics.R
import kotlin.jvm.internal.Lambda
import infodialog.InfoDialog

class LoginResultListener(private val fragment: LoginFragment, private val kind: Int) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        when (kind) {
            0 -> {
                if (CountrySelectionDialog.resultReader.readButton(p2) == "OK_BTN") {
                    // API 33 and later read the bundle through the typed getParcelable path. Older
                    // versions read it untyped and use a safe cast, so a missing or non-Country
                    // value gives null and no country is selected.
                    val selectedCountry = if (Build.VERSION.SDK_INT >= 33) {
                        ComposeUtils.getParcelableCompat(p2, "SELECTED", Country::class.java) as Country?
                    } else {
                        p2.getParcelable<Parcelable>("SELECTED") as? Country
                    }
                    selectedCountry?.let { fragment.getLoginViewModel().selectCountry(it) }
                }
            }
            1 -> {
                // FIRST_BTN and SECOND_BTN call onValueChanged with true and false; any other
                // button leaves it uncalled.
                val button = InfoDialog.DEFAULT_STYLE.readButton(p2)
                when (button) {
                    "FIRST_BTN" -> {
                        fragment.onValueChanged(true)
                    }
                    "SECOND_BTN" -> {
                        fragment.onValueChanged(false)
                    }
                }
            }
            2 -> {
                if (InfoDialog.DEFAULT_STYLE.readButton(p2) == "FIRST_BTN") {
                    fragment.openForgotPassword()
                }
            }
            3 -> {
                val button = InfoDialog.DEFAULT_STYLE.readButton(p2)
                if (button == "FIRST_BTN") {
                    AppUtils.openUrl(fragment.getCallManager().defaultConfig, fragment.context, "https://www.youtube.com/watch?v=1wZv3sfhGhk")
                }
            }
            else -> {
                val layout = InfoDialog.DEFAULT_STYLE.readButton(p2)
                when (layout) {
                    "FIRST_BTN" -> {
                        val action = InfoDialog.DEFAULT_STYLE.readExtras(p2)
                        // getInt returns 0 when the key is absent, and null extras compare as
                        // null, so both cases take the forgot-username path; only a value of
                        // exactly 122 opens forgot password.
                        if (action?.getInt(fragment.detailDialogResultKey) == 122) {
                            fragment.openForgotPassword()
                        } else {
                            val callManager = fragment.getCallManager()
                            val context = fragment.context
                            fragment.startActivity(
                                callManager.createForgotUsernameIntent(
                                    context, ForgotDetailsActivity.Action.ForgotUsername(
                                        fragment.getString(R.string.get_my_login_title),
                                        fragment.getString(R.string.get_my_login_desc)
                                    )
                                )
                            )
                        }
                    }
                    "SECOND_BTN" -> {
                        fragment.onValueChanged(false)
                    }
                }
            }
        }
    }
}

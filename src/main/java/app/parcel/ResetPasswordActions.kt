/*
 * Turns results from the reset password flow into UI effects on a ResetPasswordFragment: one
 * invoke dispatches on the fixed id and casts the untyped argument to whatever that id expects.
 * Ids 0 to 6 report errors or toggle error views and the submit button. Ids 7 and 8 handle success
 * or failure of setting the new password, and any other id handles the login result. That last
 * branch builds new instances with ids 9 and 10 and passes them to the payment flow, and invoking
 * those with an Intent starts that activity.
 */
package app.parcel

import android.content.Intent
import app.dialogs.LoginDialog
import app.ui.navigation.Navigator
import app.preferences.AuthPreferences
import app.util2.AnalyticsTracker
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.network.apimodel.login.AccountStatus
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseFragment
import com.syleno.enduser.ui.screens.auth.resetpassword.LoginData
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordFragment
import com.syleno.mantelematics.R
import dagger.hilt.android.internal.managers.ViewComponentManager

// One callback type for the reset password screen; id selects what the callback does.
class ResetPasswordActions(val fragment: ResetPasswordFragment, val id: Int) : Function1<Any?, Unit> {



    /**
     * The id is fixed at construction, so an argument of the wrong type for that id fails with
     * ClassCastException at its cast, and every id not matched below (11, negative, anything else)
     * lands in the login-result branch.
     */
    override operator fun invoke(arg: Any?) {
        when (id) {
            0 -> {
                // A non-Throwable argument throws here; exception types other than the two named
                // ones fall through to the generic server message.
                val error = arg as Throwable
                when (error) {
                    is InternalException.IncorrectPasswordOrCountry -> {
                        val message = fragment.getString(R.string.Account_password_not_correct)
                        fragment.showInfoDialog(message)
                    }
                    is InternalException.AccountBlocked -> {
                        val message = fragment.getString(R.string.Account_blocked)
                        fragment.showInfoDialog(message)
                    }
                    else -> {
                        val message = fragment.getString(R.string.Unable_to_connect_to_the_server)
                        fragment.showInfoDialog(message)
                    }
                }
            }
            1 -> {
                // Ids 1 to 5 share one shape: the Boolean argument decides the state of one error
                // view in the fragment's binding.
                val visible = arg as Boolean
                val binding = fragment.binding
                binding.nameError.setVisibleIfTrue(visible)
            }
            2 -> {
                val visible = arg as Boolean
                val binding = fragment.binding
                binding.phoneError.setVisibleIfTrue(visible)
            }
            3 -> {
                val visible = arg as Boolean
                val binding = fragment.binding
                binding.passwordError.setVisibleIfTrue(visible)
            }
            4 -> {
                val visible = arg as Boolean
                val binding = fragment.binding
                binding.generalError.setVisibleIfTrue(visible)
            }
            5 -> {
                val visible = arg as Boolean
                val binding = fragment.binding
                binding.emailError.setVisibleIfTrue(visible)
            }
            6 -> {
                // Id 6 gates the submit button; true enables it and false disables it.
                val enabled = arg as Boolean
                val binding = fragment.binding
                binding.submitButton.isEnabled = enabled
            }
            7 -> {
                // Id 7 gets the credentials built after a successful reset; the analytics event is
                // skipped when the fragment has no context, but requireContext below throws in
                // that case.
                val loginData = arg as LoginData
                fragment.context?.let {
                    AnalyticsTracker.logEvent(it, "resetPassword", "apisuccess", mapOf("apiName" to "mobile_set_new_password"))
                }

                val customDialog =
                    LoginDialog(fragment.requireContext())

                // Login runs only when the user taps the dialog's login action, and it reuses the
                // same LoginData.
                customDialog.onLoginClicked {
                    fragment.login(loginData)
                }
                customDialog.show()
            }
            8 -> {
                // Id 8 ignores its argument and always shows the generic server message.
                fragment.context?.let {
                    AnalyticsTracker.logEvent(it, "resetPassword", "apifailed", mapOf("apiName" to "mobile_set_new_password"))
                }

                val message = fragment.getString(R.string.Unable_to_connect_to_the_server)
                fragment.showInfoDialog(message)
            }
            9 -> {
                // Ids 9 and 10 are the callbacks passed to startPaymentFlow in the last branch;
                // both just start the Intent they receive.
                val intent = arg as Intent
                fragment.startActivity(intent)
            }
            10 -> {
                val intent = arg as Intent
                fragment.startActivity(intent)
            }
            else -> {
                // The signed-in flag is stored before the status check, so it is saved whatever
                // the account status turns out to be.
                val loginModel = arg as LoginModel?
                AuthPreferences.putPreference(fragment.preferencesManager.authPrefs, "isUserSignedIn", fragment.signedIn)
                // Warning opens the payment flow with the disable reason (empty when null) and
                // flag true; disabled only shows a dialog when a reason exists; any other value
                // opens the flow with an empty message and flag false.
                when (loginModel?.out_disabled) {
                    AccountStatus.WARNING.value -> {
                        // This cast accepts a null context but throws if the fragment's context is
                        // of any other type.
                        Navigator.startPaymentFlow(
                            fragment.context as ViewComponentManager.FragmentContextWrapper?,
                            null,
                            loginModel?.out_disable_reason.orEmpty(),
                            ResetPasswordActions(fragment, 9),
                            true
                        )
                    }
                    AccountStatus.DISABLED.value -> {
                        loginModel?.out_disable_reason?.let {
                            fragment.showInfoDialog(it)
                        }
                    }
                    else -> Navigator.startPaymentFlow(
                        fragment.context as ViewComponentManager.FragmentContextWrapper?,
                        null,
                        "",
                        ResetPasswordActions(fragment, 10),
                        false
                    )

                }
            }
        }
    }


}

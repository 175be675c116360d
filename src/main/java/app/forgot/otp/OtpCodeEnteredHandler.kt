/*
 * Reacts to each change of the entered OTP, but only when it has exactly four characters. It then
 * verifies the code in a coroutine, publishes the accounts found, and hides the keyboard. The flow
 * the activity was started for, read from its intent, decides whether a single account is
 * published as usernameAccount or passwordAccount. More than one account goes to multipleAccounts
 * in both flows.
 */
package app.forgot.otp

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.useraccount.UserAccount
import app.auth.verifyOtp
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpFragment
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.core.EnumNames

class OtpCodeEnteredHandler(
    private val fragment: ForgotDetailOtpFragment,
) : (String) -> Unit {
    override fun invoke(code: String) {
        val it = code
        // Any other length does nothing, so the keystrokes before the fourth digit are ignored.
        if (it.length == 4) {
            val viewModel = fragment.otpViewModel
            val requestData = fragment.args.requestOtpData
            // This stays null when the activity is detached or has no intent, and the later check
            // then takes the password path.
            var action: ForgotDetailsActivity.Action? = null
            val activity = fragment.activity
            val intent: Intent? = activity?.intent
            if (activity != null && intent != null) {
                // API 33 and later use the typed overload. Older versions read an untyped
                // Parcelable, and the safe cast gives null for any other type.
                action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "extra.action",
                        ForgotDetailsActivity.Action::class.java
                    )
                } else {
                    val parcelable = intent.getParcelableExtra<Parcelable>("extra.action")
                    parcelable as? ForgotDetailsActivity.Action
                }
            }
            // launch returns at once, so the keyboard is hidden below before verification ends.
            // The block runs with ViewModelExceptionHandler in its context.
            viewModel.viewModelScope.launch(
                ViewModelExceptionHandler(viewModel, viewModel),
                CoroutineStart.DEFAULT
            ) {
                viewModel.showProgressDialog()

                val repository = viewModel.userRepository
                val otpData = requestData.toVerificationData(it)
                val response = repository.verifyOtp(otpData)
                viewModel.hideProgressDialog()

                // A null response or a null list skips publishing, but the tracking call below
                // still runs.
                val accountList = response?.response
                if (accountList != null) {
                    val list = mutableListOf<UserAccount>()
                    for (accountData in accountList) {
                        // Only the string "1" maps to PRIVATE; "2", or any other value, becomes
                        // BUSINESS.
                        val accountType =
                            if (accountData.clientTypeId == "1") UserAccount.Type.PRIVATE else UserAccount.Type.BUSINESS
                        val userAccount = UserAccount(
                            accountData.userId,
                            accountData.userName,
                            accountType
                        )
                        list.add(userAccount)
                    }
                    // several accounts go to the account picker, a single one straight to its screen
                    val isForgotUsername = action is ForgotDetailsActivity.Action.ForgotUsername
                    if (isForgotUsername) {
                        if (list.size > 1) {
                            viewModel.multipleAccounts.value = list
                        } else {
                            // Only an empty or one-item list reaches this point, and an empty list
                            // makes singleOrNull publish null.
                            val account = list.singleOrNull()
                            viewModel.usernameAccount.value = account
                        }
                    } else {
                        if (list.size > 1) {
                            viewModel.multipleAccounts.value = list
                        } else {
                            val account = list.singleOrNull()
                            viewModel.passwordAccount.value = account
                        }
                    }
                }
                EnumNames.initFirebaseSession(
                    "apiName",
                    "profile_forgot_password_send_otp",
                    viewModel.application,
                    "submitForgetDetailsOTP",
                    "apisuccess"
                )

                Unit
            }
            val activity2 = fragment.activity
            if (activity2 != null) {
                val obj = activity2.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                val view = activity2.currentFocus
                // With no focused view, a new View supplies the window token.
                val v = view ?: View(activity2)
                obj.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}

/*
 * Passes one callback value to a branch chosen by the sourceIndex fixed at construction, so one
 * class can serve as several different callbacks of the OTP screen. Index 0 and any unlisted index
 * store typed text in the view model's textFlow. Indices 1 and 3 hand a UserAccount to
 * onAccountChosen, index 2 opens the account picker for a list, and index 4 shows the wrong-code
 * state.
 */
package app.forgot.otp

import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.data.selectaccount.AccountListData
import com.syleno.enduser.data.useraccount.UserAccount
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpFragment
import com.syleno.mantelematics.R

class ForgotOtpCallbacks(
    private val fragment: ForgotDetailOtpFragment,
    private val sourceIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (sourceIndex) {

            0 -> {
                val otp = value as String
                fragment.otpViewModel.textFlow.value = otp
                return
            }
            1 -> {
                val action = value as UserAccount
                onAccountChosen(action)
                return
            }


            2 -> {
                // The element type is not checked at runtime, so a wrong element fails only when
                // toAccountData receives it.
                val accounts = value as List<UserAccount>
                val nav = fragment.findNavController()
                val accountDataList = accounts.map {
                    fragment.toAccountData(it)
                }
                val actionData = AccountListData(accountDataList)
                val action = ActionToSelectAccountFragment(actionData)
                nav.navigate(action)
                return
            }
            3 -> {
                val action = value as UserAccount
                onAccountChosen(action)
                return
            }
            // The value argument is ignored here: the title shows the incorrect-code text, the
            // entered code is emptied so the field starts blank, and the keyboard is asked to stay
            // visible for another try.
            4 -> {
                val errorMsg = fragment.getString(R.string.incorrect_code)
                fragment.binding.titleView.text = errorMsg
                fragment.otpViewModel.textFlow.value = ""
                fragment.activity?.let {
                    it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }

                return
            }

            else -> {
                val otp = value as String
                fragment.otpViewModel.textFlow.value = otp
                return
            }
        }
    }

    /**
     * This checks sourceIndex again, so index 1 leads to the username screen and index 3, like any
     * other index, leads to password reset.
     */
    fun onAccountChosen(action: UserAccount) {
        when (sourceIndex) {
            1 -> {
                val nav = fragment.findNavController()
                val data = fragment.toAccountData(action)
                val actionData = ActionToShowUsernameFragment(data)
                nav.navigate(actionData)
                return
            }

            else -> {
                val nav = fragment.findNavController()
                val data = fragment.toAccountData(action)
                val actionData = ActionToResetPasswordFragment(data)
                nav.navigate(actionData)
                return
            }
        }

    }
}

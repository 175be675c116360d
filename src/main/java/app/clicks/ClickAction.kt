package app.clicks

import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordFragment

/**
 * A screen's button action; kind picks the action and target is the screen.
 * - 5: the reset-password screen's submit: sends the new password when every rule is met.
 */
class ClickAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                val fragment = target as ResetPasswordFragment
                val newPassword = fragment.binding.etNewPassword.text?.toString().orEmpty()
                val confirmPassword = fragment.binding.etConfirmNewPassword.text?.toString().orEmpty()
                fragment.viewModel.validatePasswords(newPassword, confirmPassword)
                if (fragment.viewModel.allRulesMetLive.value == true) {
                    fragment.viewModel.resetPassword(fragment.activityViewModelDelegate.selectedAccountData, newPassword)
                }
            }
            else -> throw IllegalArgumentException("ClickAction kind $kind")
        }
    }
}

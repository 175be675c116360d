package app.ui.password

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.clicks.ViewClickListener
import app.databinding.AuthFormBinding
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel
import com.syleno.mantelematics.R

/**
 * The change-password page of the profile: the current password, the new one and its repeat,
 * each with a visibility toggle. The change is checked and sent by ViewClickListener (kind 2).
 */
class PasswordFragment : BaseBindingFragment<AuthFormBinding>() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override val layoutRes: Int = R.layout.fragment_change_password

    override val viewModel: ProfileViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clearEmailIcon.setOnClickListener(PasswordToggleListener(binding.clearEmailIcon, binding.emailInput, this))
        binding.clearPasswordIcon.setOnClickListener(PasswordToggleListener(binding.clearPasswordIcon, binding.passwordInput, this))
        binding.togglePasswordIcon.setOnClickListener(PasswordToggleListener(binding.togglePasswordIcon, binding.codeInput, this))
        binding.loginButton.setOnClickListener(ViewClickListener(this, 2, illegalWords()))
    }

    /**
     * Words a new password must not be part of: the account's user names and names.
     */
    private fun illegalWords(): String {
        val login = preferencesManager.loginModel
        return listOfNotNull(
            login?.out_user_name, login?.out_client_user_name, login?.out_first_name, login?.out_last_name
        ).filter { it.isNotBlank() }.joinToString(" ").lowercase()
    }
}

/*
 * Lets the user enter a new password twice and submit it. Each edit in either field sends both
 * values to the view model, whose LiveData outputs toggle the rule indicators and enable or
 * disable the submit button. Submitting sends the new password together with the account data from
 * the navigation arguments. On success, a confirm dialog clears stored preferences, keeps the
 * country and starts a login. The isChecked field carries the dialog's checkbox choice from the
 * confirm callback to the login-success observer, which saves it as the remember-me setting and
 * either starts the call manager's intent or shows an error dialog.
 */
package com.syleno.enduser.ui.screens.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.LoginErrors
import call.CallManager
import com.syleno.enduser.network.apimodel.login.AccountStatus
import com.syleno.mantelematics.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import databinding.ResetPasswordBinding
import dialog.ConfirmDialog
import javax.inject.Inject
import preferences.PreferencesManager
import util.debounce
import util.logEvent

@AndroidEntryPoint
class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel>() {

    private val args: ResetPasswordFragmentArgs by navArgs()

    private lateinit var binding: ResetPasswordBinding

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var callManager: CallManager

    /**
     * Set in the confirm callback just before login starts, and read when login succeeds; it stays
     * false if the dialog never confirmed.
     */
    private var isChecked = false

    override val layoutRes: Int
        get() = R.layout.fragment_reset_password

    override val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any access before this assignment throws.
        binding = ResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
        initView()
    }

    private fun initListener() {

        // The password is read when the button is clicked, not taken from the last validation; the
        // account data always comes from the navigation arguments.
        binding.btnSubmit.debounce {
            viewModel.reset(
                binding.etNewPassword.text.toString(),
                args.selectedAccountData
            )
        }

        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Both fields are sent on every change, so the match rule is rechecked whichever field
            // the user edits.
            override fun afterTextChanged(s: Editable?) {
                val password = binding.etNewPassword.text.toString()
                viewModel.validatePassword(password, binding.etConfirmNewPassword.text.toString())
            }

        })

        binding.etConfirmNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirrors the listener above, so typing only in the confirmation field still re-runs
            // every rule, not just the match check.
            override fun afterTextChanged(s: Editable?) {
                val password = binding.etNewPassword.text.toString()
                viewModel.validatePassword(password, binding.etConfirmNewPassword.text.toString())
            }

        })
    }

    private fun initView() {
        adjustPadding(binding.newPasswordLayout)
        adjustPadding(binding.confirmNewPasswordLayout)
    }

    // Lines the end icon up with the prefix text padding
    private fun adjustPadding(layout: TextInputLayout) {
        // Requires the layout to have an end icon configured, because the lookup result is used as
        // non-null below.
        val button = layout.findViewById<CheckableImageButton>(R.id.text_input_end_icon)
        // Fresh wrap-content frame params replace the icon's existing ones, so its size follows
        // its content plus the padding set below.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        button.layoutParams = layoutParams

        // Left, top and right padding are copied from the prefix text view, with paddingEnd used
        // as the right value; bottom is the dp_16 dimension converted to pixels.
        button.updatePadding(
            layout.prefixTextView.paddingLeft,
            layout.prefixTextView.paddingTop,
            layout.prefixTextView.paddingEnd,
            layout.context.resources.getDimensionPixelSize(R.dimen.dp_16)
        )
    }

    private fun initObserver() {
        // Each flag is passed straight to its indicator, so the view model decides what true means
        // for a rule.
        viewModel.showMinimumCharError.observe(viewLifecycleOwner) { show ->
            binding.minimumCharError.setValidState(show)
        }

        viewModel.showNotContainNumberError.observe(viewLifecycleOwner) { show ->
            binding.notContainNumberError.setValidState(show)
        }

        viewModel.showNotContainSymbolError.observe(viewLifecycleOwner) { show ->
            binding.notContainSymbolError.setValidState(show)
        }

        viewModel.showNotContainUppercaseError.observe(viewLifecycleOwner) { show ->
            binding.notContainUppercaseError.setValidState(show)
        }

        viewModel.showNotMatchedError.observe(viewLifecycleOwner) { show ->
            binding.notMatchedError.setValidState(show)
        }

        viewModel.enableResetPassword.observe(viewLifecycleOwner) { enable ->
            binding.btnSubmit.isEnabled = enable
        }

        viewModel.resetPasswordSuccess.observe(viewLifecycleOwner) { loginData ->
            context?.let {
                logEvent(
                    it,
                    "resetPassword",
                    "apisuccess",
                    mapOf("apiName" to "mobile_set_new_password")
                )
            }
            // The callback receives the dialog's checkbox state. clear() wipes stored settings, so
            // the selected country is saved again before login begins.
            ConfirmDialog(requireContext()).onConfirm { isChecked ->
                preferencesManager.clear()
                preferencesManager.saveCountry(args.selectedAccountData.country)
                // Kept on the fragment because loginSuccess fires later, in a separate observer
                // that needs this choice.
                this.isChecked = isChecked
                viewModel.login(loginData, isChecked)
            }.show()
        }

        // The error value is ignored; every reset failure shows the same connection message.
        viewModel.resetPasswordError.observe(viewLifecycleOwner) { _ ->
            context?.let {
                logEvent(
                    it,
                    "resetPassword",
                    "apifailed",
                    mapOf("apiName" to "mobile_set_new_password")
                )
            }
            showErrorDialog(getString(R.string.Unable_to_connect_to_the_server))
        }

        viewModel.loginSuccess.observe(viewLifecycleOwner) {
            preferencesManager.setRememberMe(isChecked)
            // Only the first result entry is inspected. A null result or a null out_disabled
            // reaches the final else branch and starts a normal call intent.
            val status = it.result?.get(0)?.out_disabled

            // A warning status still starts the call intent, but passes true and the disable
            // reason, or an empty string when the reason is null.
            if (status != null && status == AccountStatus.WARNING.value) {
                startActivity(
                    callManager.createIntent(
                        context,
                        true,
                        it.result?.get(0)?.out_disable_reason ?: ""
                    )
                )
            } else if (status != null && status == AccountStatus.DISABLED.value) {
                // A disabled status starts no activity; if the reason is null, nothing is shown at
                // all.
                it.result?.get(0)?.out_disable_reason?.let { message ->
                    showErrorDialog(message)
                }
            } else {
                startActivity(callManager.createIntent(context, false, ""))
            }
        }

        viewModel.loginFailed.observe(viewLifecycleOwner) {
            showLoginError(it)
        }
    }

    override fun popBackStack() {
        // Returns to forgotDetailsFragment; false keeps that destination on the back stack instead
        // of popping it too.
        findNavController().popBackStack(R.id.forgotDetailsFragment, false)
    }

    private fun showLoginError(error: Throwable) {
        // WrongPassword and AccountBlocked get their own messages; any other throwable falls back
        // to the generic server message.
        when (error) {
            is LoginErrors.WrongPassword -> {
                showErrorDialog(getString(R.string.Account_password_not_correct))
            }

            is LoginErrors.AccountBlocked -> {
                showErrorDialog(getString(R.string.Account_blocked))
            }

            else -> {
                showErrorDialog(getString(R.string.Unable_to_connect_to_the_server))
            }
        }
    }
}

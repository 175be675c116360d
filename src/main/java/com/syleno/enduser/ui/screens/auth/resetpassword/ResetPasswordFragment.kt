/*
 * Shows the reset-password form. It inflates InputFormBinding and attaches a ResetPasswordActions
 * callback, told apart by an index, to each rule, result and error event of ResetPasswordViewModel
 * for the view's lifetime. Submit clicks go to a ClickAction and edits of the two password fields
 * go to two text watchers, and both fields' end icons are aligned. login forwards a LoginData to
 * the view model together with the current signedIn flag.
 */
package com.syleno.enduser.ui.screens.auth.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.clicks.ClickAction

import app.common.MapUtils2

import com.syleno.mantelematics.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import app.databinding.InputFormBinding

import app.ui.navigation.Navigator

import app.parcel.InjectableFragment
import app.parcel.ResetPasswordTextWatcher
import app.parcel.ResetPasswordActions
import app.parcel.ResetPasswordFragmentArgs

import app.preferences.AuthPreferences

import observers.LiveDataObserver

import javax.inject.Inject

class ResetPasswordFragment : InjectableFragment<ResetPasswordViewModel>() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    override val viewModel: ResetPasswordViewModel by viewModels()


    /**
     * Not injected here; reading it, or callManager, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: Navigator

    /**
     * Reads the fragment's arguments lazily on first access; navArgs throws if no arguments were
     * set.
     */
    val activityViewModelDelegate by navArgs<ResetPasswordFragmentArgs>()

    lateinit var binding: InputFormBinding


    @Inject
    lateinit var preferencesManager: AuthPreferences

    var isResetRequested = false

    /** The members below are the names the reset-password callbacks (app.parcel, app.clicks) use. */
    val callManager: Navigator get() = viewModelFactory

    /** Whether the login after the reset keeps the user signed in. */
    var signedIn = false

    /**
     * Uses signedIn as it stands at call time, so the flag must be set before this is called.
     */
    fun login(loginData: LoginData) = viewModel.login(loginData, signedIn)

    override fun getLayoutRes(): Int = R.layout.fragment_reset_password

    companion object {

        fun alignEndIcon(til: TextInputLayout) {
            // Returns without change when no view with the end icon id is found inside the layout.
            val endIcon =
                til.findViewById<CheckableImageButton>(
                    R.id.text_input_end_icon
                )
                    ?: return
            endIcon.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Takes the left, top and end padding from the prefix text view, and the dp_16
            // dimension in pixels as the bottom padding.
            endIcon.setPadding(
                til.prefixTextView.paddingLeft,
                til.prefixTextView.paddingTop,
                til.prefixTextView.paddingEnd,
                til.context.resources.getDimensionPixelSize(com.syleno.mantelematics.R.dimen.dp_16)
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = InputFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not registered twice when the view is recreated.
        viewModel.hasMinLengthLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 1))
        )
        viewModel.hasDigitLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 2))
        )
        viewModel.hasSpecialCharLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 3))
        )
        viewModel.hasMixedCaseLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 4))
        )
        viewModel.passwordsMatchLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 5))
        )
        viewModel.allRulesMetLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 6))
        )
        viewModel.isUsernameValidLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 7))
        )
        viewModel.isResetEnabledLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 8))
        )

        viewModel.resetResultLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 11))
        )

        viewModel.resetErrorLive.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, ResetPasswordActions(this, 0))
        )

        MapUtils2.setClickListener(binding.btnSubmit, ClickAction(5, this))

        // The new password stored: offer the login with it.
        viewModel.loginData.observe(viewLifecycleOwner, LiveDataObserver(7, ResetPasswordActions(this, 7)))

        // Each password field gets its own watcher, told apart by the second argument: 0 for the
        // new password and 1 for the confirmation.
        binding.etNewPassword.addTextChangedListener(
            ResetPasswordTextWatcher(this, 0)
        )
        binding.etConfirmNewPassword.addTextChangedListener(
            ResetPasswordTextWatcher(this, 1)
        )



        alignEndIcon(binding.newPasswordLayout)
        alignEndIcon(binding.confirmNewPasswordLayout)
    }
}

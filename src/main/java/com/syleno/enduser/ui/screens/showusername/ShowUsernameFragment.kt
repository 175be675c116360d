/*
 * Shows the user's name from the navigation arguments and offers two exits: login closes the host
 * activity with RESULT_OK, and forgot password navigates on with the same user. Back navigation
 * also finishes the host activity rather than popping a fragment.
 */
package com.syleno.enduser.ui.screens.showusername

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import showusernameui.BaseFragment
import showusernameui.ShowUsernameArgs
import showusernameui.ShowUsernameDirections

import com.syleno.mantelematics.R

import databinding.ShowUsernameBinding

import extensions.debounceClick

import navigation.navigateTo

class ShowUsernameFragment : BaseFragment() {
    private lateinit var binding: ShowUsernameBinding
    private val navArgs: ShowUsernameArgs by navArgs()

    override val layoutRes: Int
        get() = R.layout.fragment_show_username
    override val viewModel by viewModels<ShowUsernameViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned root itself.
        binding = ShowUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.usernameText.text = getString(R.string.your_username_is, navArgs.user.name)
        binding.btnLogin.debounceClick {
            // hostActivity may be null, in which case neither the result nor finish happens.
            this.hostActivity?.setResult(Activity.RESULT_OK)
            this.hostActivity?.finish()
        }
        binding.btnForgotPassword.debounceClick {
            findNavController().navigateTo(
                ShowUsernameDirections.actionForgotPassword(
                    navArgs.user
                )
            )
        }
    }

    /**
     * Closes the whole activity, so backing out returns to whatever started it without RESULT_OK
     * being set here.
     */
    override fun popBackStack() {
        this.hostActivity?.finish()
    }
}

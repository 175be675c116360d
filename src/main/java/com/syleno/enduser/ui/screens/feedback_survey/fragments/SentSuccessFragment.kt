/*
 * Shows a confirmation message after feedback is sent and closes the activity once its view model
 * reports finished. Back presses are swallowed while the view exists, so the timer-driven finish
 * is the only exit shown here. The message arrives as a string resource id in the arguments.
 */
package com.syleno.enduser.ui.screens.feedback_survey.fragments

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.mantelematics.R
import databinding.FragmentSentSuccessBinding
import extensions.observe

class SentSuccessFragment : BaseFragment2<FragmentSentSuccessBinding>() {

    override val layoutRes: Int = R.layout.fragment_sent_success

    private val sentSuccessViewModel: SentSuccessViewModel by viewModels()

    override val viewModel: SentSuccessViewModel
        get() = sentSuccessViewModel

    private fun readMessageArgument() {
        arguments?.let {
            // Without the key, the message stays unset.
            if (it.containsKey("MESSAGE_STRING_REF")) {
                sentSuccessViewModel.setMessage(getString(it.getInt("MESSAGE_STRING_REF")))
            }
        }
    }

    private fun initBackCallback() {
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // Do nothing when pressing back
        }
    }

    private fun bindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sentSuccessViewModel
    }

    private fun observeFinished() {
        observe(this, sentSuccessViewModel.finished) { finished ->
            if (finished == true) {
                requireActivity().finishAfterTransition()
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        initBackCallback()
        bindViewModel()
        readMessageArgument()
        observeFinished()
    }

    companion object
}

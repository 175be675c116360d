/*
 * Thank-you page shown after a survey is submitted. It shows the message whose string resource id
 * is passed in the arguments, and it watches its view model's isSent flag. Its back press is
 * handled by a shared callback action.
 */
package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.databinding.AbstractSentSuccessBinding
import extensions.LiveDataExtensions
import app.fleet.ui.FleetLambdas
import app.forms.SwitchingLambda
import scopes.ViewModelScopes
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.mantelematics.R

class SentSuccessFragment : BaseBindingFragment<AbstractSentSuccessBinding>() {
	
	override val layoutRes: Int = R.layout.fragment_sent_success
	override val viewModel: SentSuccessViewModel by viewModels()
	
	override fun onCreated(savedInstanceState: Bundle?) {
		ViewModelScopes.addBackPressedCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, FleetLambdas.backPressCallbackAction)
		
		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@SentSuccessFragment.viewModel
		}
		
		// The id is resolved only when the key is present. The resolved text is posted to the view
		// model for the bound layout.
		arguments?.takeIf { it.containsKey("MESSAGE_STRING_REF") }?.getInt("MESSAGE_STRING_REF")?.apply {
			viewModel.mutableMessage.postValue(getString(this))
		}
		
		LiveDataExtensions.observe(this, viewModel.isSent, SwitchingLambda(4, this))
	}

	/**
	 * The thank-you page closes the survey once the message has been shown.
	 */
	fun onSent() {
		// Closes the whole activity, keeping whatever result was set before navigating here.
		requireActivity().finishAfterTransition()
	}
}

package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.c_2
import app.databinding.GiveUsFeedbackBinding
import extensions.LiveDataExtensions
import app.feedback.survey2.ScreenFragment
import survey.VoidLambda
import app.forms.SwitchingLambda
import app.fragments.FragmentListAdapter
import scopes.ViewModelScopes
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel
import com.syleno.mantelematics.R

class GiveUsFeedbackFragment : BaseBindingFragment<GiveUsFeedbackBinding>(), ScreenFragment {

	override val layoutRes: Int = R.layout.fragment_give_us_feedback
	/**
	 * Shared with the host activity, which fills the questions and answers before this fragment
	 * observes them.
	 */
	override val viewModel: GiveUsFeedbackViewModel by activityViewModels()
	
	private val feedbackViewModel get() = viewModel
	
	private val pageChangeCallback = c_2(2, this)

	private lateinit var viewpagerAdapter: FragmentListAdapter
	
	override fun onCreated(savedInstanceState: Bundle?) {
		// Bound to the view lifecycle, so the back handler is removed together with the view.
		ViewModelScopes.addBackPressedCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, SwitchingLambda(3, this))
		
		viewpagerAdapter = FragmentListAdapter(childFragmentManager, lifecycle)
		
		feedbackViewModel.apply {
			LiveDataExtensions.observe(this@GiveUsFeedbackFragment, questions, VoidLambda(0, this@GiveUsFeedbackFragment))
			LiveDataExtensions.observe(this@GiveUsFeedbackFragment, currentPosition, VoidLambda(1, this@GiveUsFeedbackFragment))
			LiveDataExtensions.observe(this@GiveUsFeedbackFragment, answers, VoidLambda(2, this@GiveUsFeedbackFragment))
			LiveDataExtensions.observe(this@GiveUsFeedbackFragment, enabled, VoidLambda(3, this@GiveUsFeedbackFragment))
		}
		
		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			mListener = this@GiveUsFeedbackFragment
			
			pager.apply {
				adapter = viewpagerAdapter
				binding.viewModel = feedbackViewModel
				
				// Disable swipe
				isUserInputEnabled = false
				// Keeps one neighbouring page alive on each side of the current one.
				offscreenPageLimit = 1
				
				registerOnPageChangeCallback(pageChangeCallback)
			}
		}
	}
	
	/**
	 * Unregister before the view goes away so the pager stops calling back into this fragment.
	 */
	override fun onDestroyView() {
		binding.apply {
			pager.unregisterOnPageChangeCallback(pageChangeCallback)
		}
		
		super.onDestroyView()
	}
	
	companion object {
		const val DEFAULT_PAGE_INDEX = 0
	}
}

/*
 * Shows the survey one question per page, in a pager the user cannot swipe. The fragment shares
 * the activity's view model, and it observes questions, the current position, answers and enabled
 * state. It moves pages by changing currentPosition rather than by gestures. Back steps to the
 * previous question or closes the survey. A submit result of 1 marks the activity result OK and
 * navigates to the thank-you page.
 */
package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.feedback.survey2.GiveUsFeedbackSurveyFragment
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import androidx.fragment.app.activityViewModels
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
	 * Scoped to the activity, so this fragment sees the questions and answers the activity seeded.
	 */
	override val viewModel: GiveUsFeedbackViewModel by activityViewModels()
	
	val feedbackViewModel get() = viewModel
	
	private val pageChangeCallback = SurveyPageChangeCallback(this)

	private lateinit var viewpagerAdapter: FragmentListAdapter
	
	override fun onCreated(savedInstanceState: Bundle?) {
		// Tied to the view lifecycle, so the back handler goes away with the view.
		ViewModelScopes.addBackPressedCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, SwitchingLambda(3, this))
		
		viewpagerAdapter = FragmentListAdapter(childFragmentManager, lifecycle)
		
		feedbackViewModel.apply {
			// Each observer is bound to this fragment with its own selector index.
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
				// Keeps one neighbouring page alive on each side of the visible one.
				offscreenPageLimit = 1
				
				registerOnPageChangeCallback(pageChangeCallback)
			}
		}
	}
	
	override fun onDestroyView() {
		binding.apply {
			// Unregistered before super so the binding is still available.
			pager.unregisterOnPageChangeCallback(pageChangeCallback)
		}
		
		super.onDestroyView()
	}
	
	companion object {
		const val DEFAULT_PAGE_INDEX = 0
	}

	/**
	 * Back steps to the previous question; on the first one it closes the survey.
	 */
	fun onBackPressed() {
		val position = feedbackViewModel.currentPosition.value ?: 0
		if (position > 0) {
			// For example, position 2 becomes 1. At 0 the activity finishes, and the result stays
			// cancelled.
			feedbackViewModel.currentPosition.value = position - 1
		} else {
			requireActivity().finishAfterTransition()
		}
	}

	fun hideKeyboard(view: View) {
		val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		manager.hideSoftInputFromWindow(view.windowToken, 0)
	}

	/**
	 * One page per question, added once.
	 */
	fun showQuestions(questions: List<SurveyQuestion>?) {
		// Adding pages only while the adapter is empty stops a repeated question emission from
		// duplicating them.
		if (viewpagerAdapter.itemCount == 0 && questions != null) {
			questions.forEachIndexed { index, _ ->
				viewpagerAdapter.addFragment(GiveUsFeedbackSurveyFragment().apply {
					// Each page finds its question through this index into the shared lists.
					arguments = bundleOf("ARG_VIEWPAGER_INDEX" to index)
				})
			}
			viewpagerAdapter.notifyDataSetChanged()
		}
	}

	/**
	 * Shows the question at position (the first when null).
	 */
	fun showPage(position: Int?) {
		// A null position falls back to 0. The button is rechecked because the answer now in view
		// has changed.
		binding.pager.setCurrentItem(position ?: 0, true)
		updateNextButton()
	}

	/**
	 * Next (or Submit) is enabled once the current question has an answer.
	 */
	fun updateNextButton() {
		val position = feedbackViewModel.currentPosition.value ?: 0
		// A missing entry, null text or blank text such as "  " all give a disabled button.
		binding.positiveButton.isEnabled = feedbackViewModel.answers.value?.getOrNull(position)?.answer.isNullOrBlank().not()
	}

	/**
	 * A result of 1 means the server stored the answers: the survey reports OK and shows the
	 * thank-you page.
	 */
	fun onSubmitted(result: Int?) {
		// Any other value, null included, leaves the survey on screen.
		if (result == 1) {
			requireActivity().setResult(Activity.RESULT_OK)
			findNavController().navigate(
				R.id.action_open_sentSuccessFragment,
				bundleOf("MESSAGE_STRING_REF" to R.string.feedback_sent_success_msg)
			)
		}
	}
}

package com.syleno.enduser.ui.screens.feedback_survey.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.network.apimodel.survey.QuestionType
import com.syleno.enduser.network.apimodel.survey.SurveyAnswer
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.feedback_survey.GiveUsFeedbackViewModel
import com.syleno.mantelematics.R
import survey.SurveyOption
import survey.SurveySelectionAdapter
import databinding.FragmentSurveyBinding
import livedata.observe
import livedata.observeChanges
import extensions.show

class SurveyFragment : BaseFragment2<FragmentSurveyBinding>() {

	companion object Factory {

		fun newInstance(viewpagerIndex: Int): SurveyFragment {
			return SurveyFragment().apply {
				arguments = Bundle().apply {
					putInt("ARG_VIEWPAGER_INDEX", viewpagerIndex)
				}
			}
		}
	}

	/**
	 * The ViewModel is scoped to the activity, so every survey page shares one question and answer
	 * list and reads its own entry by pagerIndex.
	 */
	private val viewModel: GiveUsFeedbackViewModel by activityViewModels()

	override val layoutRes: Int = R.layout.fragment_feedback_survey

	override fun getViewModel(): BaseViewModel = viewModel

	/* Variables for getting questions from Activity ViewModel */
	private var pagerIndex = -1

	/* View adapters */
	private lateinit var singleSelectionAdapter: SurveySelectionAdapter

	/* Override/Lifecycle functions */
	override fun onCreated(savedInstanceState: Bundle?) {

		// Views shown inside this container animate only the container, not its parent layouts.
		binding.containerSurveyContent.layoutTransition.setAnimateParentHierarchy(false)

		readPagerIndex()
		initObserver()
	}


	/* Other methods */
	/**
	 * Observes the questions of the viewmodel
	 * and binds the viewmodel to the layout
	 */
	private fun initObserver() {

		observe(viewModel.questionsLd, ::initViews)

		// The binding needs a lifecycle owner for LiveData in the layout to update.
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewModel = viewModel
	}

	private fun bindData(answers: List<SurveyAnswer>?) {

		// A pagerIndex of -1 means no index argument was given, and nothing is bound.
		if (pagerIndex > -1 && answers != null) {

			// The elvis only covers a null entry; an index past the end of the answers list still
			// throws.
			val answer = answers[pagerIndex] ?: return

			when (answer.type) {
				QuestionType.FREE_TEXT, QuestionType.ADDITIONAL_FREE_TEXT -> {

					binding.editFreeText.text = answer.answer
				}
				QuestionType.SINGLE_SELECTION -> {

					val optionsByKey = binding.viewModel?.optionsByKey ?: return
					val options = optionsByKey[answer.key] ?: return

					singleSelectionAdapter.updateItems(options)
				}
			}
		}
	}

	private fun readPagerIndex() {

		// The arguments null check comes first because requireArguments throws when there are
		// none.
		if (arguments != null && requireArguments().containsKey("ARG_VIEWPAGER_INDEX")) {
			pagerIndex = requireArguments().getInt("ARG_VIEWPAGER_INDEX")
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun initViews(questions: List<SurveyQuestion>?) {

		/* Get the question */
		if (pagerIndex > -1 && questions != null) {

			val question = questions[pagerIndex]

			if (question != null) {

				binding.textQuestion.text = question.text

				/* Setup different survey views based on type */
				when (question.type) {
					QuestionType.FREE_TEXT, QuestionType.ADDITIONAL_FREE_TEXT -> {

						binding.editFreeText.show()
						binding.editFreeText.addTextChangedListener(object : TextWatcher {
							override fun beforeTextChanged(
								p0: CharSequence?,
								p1: Int,
								p2: Int,
								p3: Int
							) {
							}

							override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
							}

							override fun afterTextChanged(input: Editable?) {
								// Every edit stores the whole current text as this page's answer.
								binding.viewModel?.setAnswer(
									pagerIndex,
									input.toString()
								)
							}
						})

					}
					QuestionType.SINGLE_SELECTION -> {

						binding.recySingleSelection.show()

						binding.recySingleSelection.run {

							layoutManager = object : LinearLayoutManager(context) {
								override fun u(): Boolean = false
							}
							setHasFixedSize(true)
							// Change animations, disabled on the next line, would otherwise
							// cross-fade rows each time the selection updates.
							isNestedScrollingEnabled = false

							(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
							singleSelectionAdapter = SurveySelectionAdapter(::surveySingleSelectionClick)
							adapter = singleSelectionAdapter
						}
					}
				}
			}
		}

		// Answers are observed only after the views are set up, so the selection adapter is built
		// before bindData uses it.
		observeChanges(viewModel.answersLd, ::bindData)
	}

	/**
	 * This function is used to handle click action on recyclerview
	 * It is used for SINGLE SELECTION answer type recyclerview
	 *
	 * @param adapter the current display adapter of the recyclerview
	 * @param position the position of the item clicked
	 * @param option the data object represents the item clicked
	 * @param action the type of click action on the item
	 */
	private fun surveySingleSelectionClick(
		adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
		position: Int,
		option: SurveyOption,
		action: SurveyClickAction
	) {

		when (action) {
			SurveyClickAction.CARD -> {

				// Tapping an option that is already selected does nothing, so a single selection
				// can be changed but never cleared.
				if (!option.isSelected) {

					/* Update the answer to viewmodel's answer list */
					binding.viewModel?.setAnswer(pagerIndex, option.value)

					/* Updating the selection view */
					binding.viewModel?.updateOptionSelection(option.key, position)?.let {
						singleSelectionAdapter.updateItems(it)
					}
				}
			}
			else -> {
			}
		}
	}
}

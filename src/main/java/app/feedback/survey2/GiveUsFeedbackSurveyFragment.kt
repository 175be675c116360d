/*
 * Shows one page of a pager-based feedback survey: the question at the page index passed in the
 * arguments, plus a free-text field or a single-selection list, depending on the question type.
 * onCreated starts observing the questions. The first questions emission builds the input and only
 * then starts observing the answers, so bindData fills views that already exist. Text edits and
 * option clicks write back through the shared ViewModel, keyed by this page's index.
 */
package app.feedback.survey2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.observeLiveData
import app.databinding.FeedbackSurveyBinding
import app.view.show
import com.syleno.enduser.network.apimodel.survey.QuestionType
import com.syleno.enduser.network.apimodel.survey.SurveyAnswer
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel
import com.syleno.mantelematics.R

/**
 * GiveUsFeedbackSurveyFragment — shows one question of the feedback survey together with its answer input.
 */
class GiveUsFeedbackSurveyFragment : BaseBindingFragment<FeedbackSurveyBinding>() {
    /**
     * Scoped to the activity, so every survey page shares the same questions, answers and option
     * lists.
     */
    override val viewModel: GiveUsFeedbackViewModel by activityViewModels()
    /**
     * Stays -1 when the arguments carry no page index, in which case initViews and bindData leave
     * the views untouched.
     */
    var currentPosition: Int = -1
    /**
     * Adapter for the options of a single-selection question.
     */
    lateinit var feedbackSurveySingleSelectionAdapter: SingleSelectionAdapter
    /**
     * Set once the watcher is attached, so a later questions emission does not add a second
     * watcher that would report each edit twice.
     */
    private var answerTextWatcherAdded = false
    /**
     * Guards against registering a second answers observer when questions emit again.
     */
    private var answersObserved = false
    override val layoutRes: Int = R.layout.fragment_feedback_survey

    /**
     * Sets up the fragment UI when created.
     * Disables parent layout-transition animation, reads the ViewPager page index from the
     * arguments, observes the survey questions and binds the ViewModel to the layout.
     */
    override fun onCreated(bundle: Bundle?) {
        binding.container.getLayoutTransition().setAnimateParentHierarchy(false)
        val args = arguments
        if (args != null && args.containsKey("ARG_VIEWPAGER_INDEX")) {
            currentPosition = args.getInt("ARG_VIEWPAGER_INDEX")
        }
        // Both flags are cleared here so this call to onCreated registers its own watcher and
        // observer.
        answerTextWatcherAdded = false
        answersObserved = false
        observeLiveData(viewModel.questions, ::initViews)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel
    }

    /**
     * Shows the question of this page and prepares the answer input that matches its type.
     */
    private fun initViews(questions: List<SurveyQuestion?>?) {
        val index = currentPosition
        if (index > -1 && questions != null) {
            // For example, page index 2 reads the third question, whose type picks which input is
            // shown.
            val question = questions[index]
            if (question != null) {
                binding.questionText.text = question.text
                when (question.type) {
                    QuestionType.FREE_TEXT, QuestionType.ADDITIONAL_FREE_TEXT -> {
                        show(binding.fragFeedbackSurveyAnswerType1, null)
                        if (!answerTextWatcherAdded) {
                        answerTextWatcherAdded = true
                        binding.fragFeedbackSurveyAnswerType1.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                            override fun afterTextChanged(s: Editable?) {
                                // Every edit stores the whole current text as this page's answer.
                                viewModel.updateAnswer(currentPosition, s.toString())
                            }
                        })
                        }
                    }
                    QuestionType.SINGLE_SELECTION -> {
                        show(binding.fragFeedbackSurveyAnswerType2, null)
                        binding.fragFeedbackSurveyAnswerType2.apply {
                            layoutManager = object : LinearLayoutManager(context) {}
                            setHasFixedSize(true)
                            isNestedScrollingEnabled = false
                            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            // Rebuilt on every questions emission; the click handler keeps the
                            // fragment so it can reach the ViewModel and this adapter later.
                            feedbackSurveySingleSelectionAdapter =
                                SingleSelectionAdapter(SingleSelectionClickHandler(this@GiveUsFeedbackSurveyFragment))
                            adapter = feedbackSurveySingleSelectionAdapter
                        }
                    }
                }
            }
        }
        if (!answersObserved) {
            answersObserved = true
            // Observed only after the inputs exist, so bindData can write into them and, for
            // single selection, use the adapter built above.
            observeLiveData(viewModel.answers, ::bindData)
        }
    }

    /**
     * Puts the stored answer of this page into its input.
     */
    private fun bindData(answers: List<SurveyAnswer?>?) {
        val index = currentPosition
        if (index > -1 && answers != null) {
            val answer = answers[index]
            if (answer != null) {
                when (answer.type) {
                    QuestionType.FREE_TEXT, QuestionType.ADDITIONAL_FREE_TEXT -> {
                        // On a text field this also fires the watcher added in initViews, which
                        // passes the same text back to updateAnswer.
                        binding.fragFeedbackSurveyAnswerType1.setText(answer.answer)
                    }
                    QuestionType.SINGLE_SELECTION -> {
                        // Options are looked up by the answer key. The lateinit adapter must
                        // already have been assigned by initViews for this page.
                        binding.viewModel?.questionOptions?.get(answer.key)?.let { options ->
                            feedbackSurveySingleSelectionAdapter.list = options
                        }
                    }
                }
            }
        }
    }
}

package survey

import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.screens.features.feedback_survey.fragments.GiveUsFeedbackFragment

/**
 * The survey screen's observers; kind picks what the value updates: 0 the questions (pages),
 * 1 the current page, 2 the answers (Next button), 3 the submission result.
 */
class VoidLambda(private val kind: Int, private val fragment: GiveUsFeedbackFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.showQuestions(value as List<SurveyQuestion>?)
            1 -> fragment.showPage(value as Int?)
            2 -> fragment.updateNextButton()
            3 -> fragment.onSubmitted(value as Int?)
        }
    }
}

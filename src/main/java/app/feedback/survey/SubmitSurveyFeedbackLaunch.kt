package app.feedback.survey

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The survey submission (submitSurveyFeedback) as a launchable block. The continuation argument
 * is the caller's and is not used.
 */
class SubmitSurveyFeedbackCoroutine(
    private val showProgress: Boolean,
    private val screen: BaseViewModel,
    continuation: Continuation<*>?,
    private val viewModel: GiveUsFeedbackViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        submitSurveyFeedback(showProgress, screen, viewModel)
    }
}

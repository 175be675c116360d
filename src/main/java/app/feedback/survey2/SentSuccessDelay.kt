package app.feedback.survey2

import com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel
import kotlinx.coroutines.delay

/**
 * SentSuccessDelay — waits five seconds, then marks the feedback as sent.
 */
suspend fun SentSuccessDelay(model: SentSuccessViewModel) {
    // If the coroutine is cancelled during this wait, isSent is never set.
    delay(5000L)
    model.isSent.postValue(true)
}

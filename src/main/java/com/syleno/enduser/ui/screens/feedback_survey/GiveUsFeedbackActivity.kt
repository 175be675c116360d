/*
 * Shows a feedback survey whose questions arrive as a parcelable list under the QUESTIONS_LIST
 * extra and are handed to GiveUsFeedbackViewModel. The result is set to RESULT_CANCELED first, so
 * leaving the screen without any later change reports cancellation.
 */
package com.syleno.enduser.ui.screens.feedback_survey

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import databinding.FeedbackBinding

class GiveUsFeedbackActivity : BaseActivityWithBinding<FeedbackBinding>() {
    override val closeKeyboardOnScroll: Boolean
        get() = false

    private val viewModel: GiveUsFeedbackViewModel by viewModels()

    override val layoutRes: Int = R.layout.activity_give_us_feedback

    override fun onCreated(savedInstanceState: Bundle?) {
        setResult(Activity.RESULT_CANCELED)
        if ((intent != null) && (intent?.extras?.containsKey("QUESTIONS_LIST") == true)) {
            val questions =
                intent?.extras?.getParcelableArrayList<SurveyQuestion>("QUESTIONS_LIST")
            // When the key is present but the list reads as null, the screen closes; when the key
            // is absent, the screen stays open with no questions set.
            if (questions != null) {
                viewModel.setQuestions(questions)
            } else {
                finishAfterTransition()
            }
        }
    }

    companion object {
    }

}

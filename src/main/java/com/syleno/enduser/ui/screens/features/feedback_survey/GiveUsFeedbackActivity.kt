/*
 * Hosts the feedback survey and seeds its shared view model from the questions passed in the
 * launching intent. The activity first reports a cancelled result, then reads the question list
 * from the extras. From that list it builds, once, the selectable options for each
 * single-selection question and one blank answer for each question. Both are posted before the
 * questions themselves. If the extra is present but cannot be read as a list, the activity closes.
 */
package com.syleno.enduser.ui.screens.features.feedback_survey

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import compat.BundleReader
import compat.TiramisuCompat
import app.feedback.survey2.SurveySelectionItem
import com.syleno.enduser.network.apimodel.survey.QuestionType
import com.syleno.enduser.network.apimodel.survey.SurveyAnswer
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R

class GiveUsFeedbackActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_give_us_feedback

    private val viewModel: GiveUsFeedbackViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        // Set first so that leaving the survey by any path but a successful submit reports
        // RESULT_CANCELED. Only the submit path later changes it to RESULT_OK.
        setResult(Activity.RESULT_CANCELED)

        intent?.extras?.apply {
            // If the extra is absent, nothing is seeded and the activity stays open with no
            // questions.
            if (containsKey("QUESTIONS_LIST")) {
                val items: List<SurveyQuestion>? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // On Tiramisu and later, the typed read is used only when the compat
                            // check passes. Otherwise the deprecated untyped read is used.
                            if (TiramisuCompat.isAvailable()) {
                                BundleReader.getParcelableArrayList(this, "QUESTIONS_LIST", SurveyQuestion::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                getParcelableArrayList("QUESTIONS_LIST")
                            }
                        } else {
                            @Suppress("DEPRECATION")
                            getParcelableArrayList("QUESTIONS_LIST")
                        }

                items?.let {
                    // The view model outlives the activity when it is recreated. Seeding only
                    // while no questions are set keeps answers already given from being wiped.
                    if (viewModel.mutableQuestions.value == null) viewModel.apply {
                        it.filter { it.type == QuestionType.SINGLE_SELECTION }.forEach {
                            // Keyed by question key, with every option starting unselected. A
                            // question with null options maps to null.
                            questionOptions[it.key] = it.questions?.map { option ->
                                SurveySelectionItem(it.key, option, false)
                            } as ArrayList<SurveySelectionItem>?
                        }

                        // One answer per question, in the same order, so index i of answers
                        // belongs to question i. For example, 3 questions give 3 answers with ""
                        // as text.
                        mutableAnswers.postValue(it.map {
                            SurveyAnswer("", it.key, it.type)
                        } as ArrayList<SurveyAnswer>)

                        mutableQuestions.postValue(it)
                    }
                } ?: finishAfterTransition()
            }
        }
    }

    override val closeKeyboardOnScroll: Boolean = false
}

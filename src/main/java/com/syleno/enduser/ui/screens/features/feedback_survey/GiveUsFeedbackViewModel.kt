/*
 * Shared state of the feedback survey, used by the activity and its fragments. Each
 * MutableLiveData has a read-only LiveData view for observers. The activity fills questions,
 * answers and questionOptions. currentPosition, which starts at 0, tracks the visible question,
 * and updateAnswer replaces one answer at a time.
 */
package com.syleno.enduser.ui.screens.features.feedback_survey

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.SurveyRepository
import app.feedback.survey2.SurveySelectionItem
import com.syleno.enduser.network.apimodel.survey.SurveyAnswer
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.base.BaseViewModel

class GiveUsFeedbackViewModel(
        val application: Application,
        val surveyRepository: SurveyRepository
) : BaseViewModel() {

    @JvmField val currentPosition = MutableLiveData(0)

    val mutableQuestions = MutableLiveData<List<SurveyQuestion>>()

    @JvmField val questions: LiveData<List<SurveyQuestion>> = mutableQuestions

    val mutableAnswers = MutableLiveData<ArrayList<SurveyAnswer>?>()

    val answers: LiveData<ArrayList<SurveyAnswer>?> = mutableAnswers

    val mutableEnabled = MutableLiveData<Int>()

    val enabled: LiveData<Int> = mutableEnabled

    val questionOptions = HashMap<String, ArrayList<SurveySelectionItem>?>()

    val context: Application get() = application

    /**
     * Posts a new list in which only the entry at position is copied with the new text. For
     * example, [a, b, c] with updateAnswer(1, "Yes") becomes [a, b with "Yes", c]. An out-of-range
     * position posts an unchanged copy, and null answers post null.
     */
    fun updateAnswer(position: Int, answer: String) {
        mutableAnswers.postValue(answers.value?.mapIndexed { index, it ->
            when (index) {
                position -> it.copy(answer = answer)
                else     -> it
            }
        } as ArrayList<SurveyAnswer>?)
    }
}

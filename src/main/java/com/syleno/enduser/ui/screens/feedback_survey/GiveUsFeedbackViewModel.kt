/*
 * Holds the state of one feedback survey: the question list, one answer per question, and option
 * lists for single-selection questions. setQuestions must run first, because it creates an empty
 * answer for each question and the options keyed by question key. setAnswer and
 * updateOptionSelection replace entries by copying rather than mutating them. submitSurvey sends
 * the current answers through SurveyRepository and, on success, publishes 1 on submitResult.
 */
package com.syleno.enduser.ui.screens.feedback_survey

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.survey.QuestionType
import com.syleno.enduser.network.apimodel.survey.SurveyAnswer
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.network.apimodel.survey.SurveySubmitReq
import com.syleno.enduser.ui.base.BaseViewModel
import constants.ApiResultCode
import repository.SurveyRepository
import survey.SurveyOption
import utils.Analytics
import utils.applySchedulers

class GiveUsFeedbackViewModel(
    private val application: Application,
    private val surveyRepository: SurveyRepository
) :
    BaseViewModel() {
    val currentIndex = MutableLiveData<Int>(0)
     private val questions = MutableLiveData<List<SurveyQuestion>>()
     val questionsLd: LiveData<List<SurveyQuestion>> =  this.questions
     private val answers = MutableLiveData<List<SurveyAnswer>>()
     val answersLd: LiveData<List<SurveyAnswer>> = this.answers
     private val submitResultLd =  MutableLiveData<Int>()
    val submitResult: LiveData<Int> = submitResultLd
    /**
     * Holds entries only for SINGLE_SELECTION questions; an entry is null when that question has
     * no questions list.
     */
    val optionsByKey = HashMap<String, List<SurveyOption>?>()

    fun setQuestions(questions: ArrayList<SurveyQuestion>) {
        val answers = questions.map {
            SurveyAnswer(
                questionType = it.type,
                questionKey = it.key,
                answer = ""
            )
        }
        questions.filter {
            it.type == QuestionType.SINGLE_SELECTION
        }.forEach {
            // Every option starts unselected, and the option texts come from the question's
            // questions field.
            optionsByKey[it.key] = it.questions?.map { itItem ->
                SurveyOption(
                    questionKey = it.key,
                    option = itItem,
                    isSelected = false
                )
            }
        }
        this.answers.l(answers)
        this.questions.l(questions)
    }

    fun submitSurvey() {
        // If answers were never set, an empty list is submitted; the whole chain is skipped when
        // the repository returns null.
        surveyRepository.submitSurvey(SurveySubmitReq(answersLd.value.orEmpty()))
            ?.applySchedulers()
            ?.g {
                showProgressDialog()
            }
            ?.q(::onSubmitResponse,::onSubmitError)
            ?.also {
                addToDisposeBag(it)
            }
    }

    private fun onSubmitError(throwable: Throwable) {
        hideProgressDialog()
        sendErrorMessage(throwable)
    }

    private fun onSubmitResponse(response: NewBaseResponse<GeneralResponse?>) {
        hideProgressDialog()
        // Any code other than ApiResultCode.SUCCESS counts as failure; both outcomes log the same
        // Analytics event name, tagged apisuccess or apifailed.
        if (response.errorCode == ApiResultCode.SUCCESS.code()) {
            submitResultLd.l(1)
            Analytics.logEvent(application, "submitSurveyFeedback", "apisuccess", mapOf("apiName" to  "submit_survery_results"))
        } else {
            response.error?.let { setErrorMessage(it) }
            Analytics.logEvent(application, "submitSurveyFeedback", "apifailed", mapOf("apiName" to  "submit_survery_results"))

        }
    }

    fun setAnswer(position: Int, answer: String) {
        // Only the answer at position changes. An out-of-range position leaves every answer as it
        // was, and if answers is unset the value passed on is null.
        answers.l(answersLd.value?.mapIndexed { index, surveyAnswer ->
            if (position == index) {
                surveyAnswer.copy(
                    answer = answer
                )
            } else surveyAnswer
        })
    }

    fun updateOptionSelection(questionKey: String, position: Int): List<SurveyOption>? {
        // Exactly one option ends up selected: for example, [A, B, C] with position 1 becomes
        // false, true, false. The new list is stored and returned, and an unknown key yields null.
        optionsByKey[questionKey] = optionsByKey[questionKey]?.mapIndexed { index, surveyOption ->
             surveyOption.copy(
                 isSelected = position == index
            )
        }
        return optionsByKey[questionKey]
    }
}

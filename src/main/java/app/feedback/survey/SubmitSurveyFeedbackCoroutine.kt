/*
 * Sends the survey answers held by GiveUsFeedbackViewModel as a JSON-RPC call, with an optional
 * progress dialog around it. It turns the answers into JSON, wraps them with the stored session
 * into an RPC request, and posts that with the stored cookies on the IO dispatcher. On return it
 * hides the dialog, sets mutableEnabled to 1 and reports an analytics event.
 */
package app.feedback.survey

import app.data.SurveyRepositoryImpl
import app.profiler.JsonRpcRequestFactory
import app.session.getStoredCookies
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.survey.SurveySubmitReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun submitSurveyFeedback(
    showProgress: Boolean,
    screen: BaseViewModel,
    viewModel: GiveUsFeedbackViewModel
) {
    if (showProgress)
        screen.showProgressDialog()

    val surveyRepository = viewModel.surveyRepository
    // Null answers are sent as an empty list, not skipped.
    val surveyReq = SurveySubmitReq(viewModel.mutableAnswers.value ?: emptyList())
    // Only SurveyRepositoryImpl is accepted; any other repository throws ClassCastException.
    val repository = surveyRepository as SurveyRepositoryImpl
    val requestData = Gson().toJsonTree(surveyReq, SurveySubmitReq::class.java).asJsonObject
    val session = repository.session
    val cookies = session.getStoredCookies()
    val req = JsonRpcRequestFactory.buildRpcRequest(
        preferencesManager = session,
        method = "submit_survery_results",
        params = requestData
    )
    val body =
        req.toString().toRequestBody("application/json".toMediaTypeOrNull())
    // If submitSurveyResults throws, the exception propagates and nothing below runs, including
    // hiding the dialog.
    val res: GeneralResponse = withContext(Dispatchers.IO) {
        repository.submitSurveyResults(body, cookies)
    }

    if (showProgress)
        screen.hideProgressDialog()

    // postValue works from whatever dispatcher this function resumes on.
    viewModel.mutableEnabled.postValue(1)
    AnalyticsTracker.report(
        application = viewModel.application,
        category = "submitSurveyFeedback",
        action = "apisuccess",
        event = mapOf("apiName" to "submit_survery_results")
    )
}

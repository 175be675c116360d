package app.feedback.survey

import app.data.SurveyRepositoryImpl
import app.preferences.AuthPreferences
import com.syleno.enduser.network.apimodel.GeneralResponse
import okhttp3.RequestBody
import repository.resultOrThrow

/**
 * The session (stored login) the survey requests are built with.
 */
val SurveyRepositoryImpl.session: AuthPreferences
    get() = preferences

/**
 * Sends the answers (`submit_survery_results`); a refused reply (171: already answered) throws.
 */
suspend fun SurveyRepositoryImpl.submitSurveyResults(body: RequestBody, cookies: String): GeneralResponse =
    api.sendGeneralWithCookie(body, cookies).resultOrThrow()

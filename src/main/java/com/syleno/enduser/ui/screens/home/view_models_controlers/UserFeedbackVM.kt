/*
 * Holds loaded survey questions together with the time they were requested, which defaults to the
 * construction time.
 */
package com.syleno.enduser.ui.screens.home.view_models_controlers

import com.syleno.enduser.network.apimodel.survey.SurveyQuestion

data class UserFeedbackVM(
    val questions: List<SurveyQuestion>? = null,
    val lastRequestTime: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * 300000 ms, from 1000 ms × 60 × 5, which is five minutes.
         */
        const val requestInterval: Long = 1000 * 60 * 5
    }
}

package com.syleno.enduser.network.apimodel.survey

import com.google.gson.annotations.SerializedName

/**
 * Survey submit req
 */
data class SurveySubmitReq(
    @SerializedName("answers")
    val surveyAnswers: List<SurveyAnswer>
)

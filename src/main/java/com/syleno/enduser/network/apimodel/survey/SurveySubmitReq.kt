package com.syleno.enduser.network.apimodel.survey

import sg.JsonKey

/**
 * Survey submit req
 */
data class SurveySubmitReq(
    @JsonKey("answers")
    val surveyAnswers: List<SurveyAnswer>
)

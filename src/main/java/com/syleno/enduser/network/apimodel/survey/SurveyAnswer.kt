package com.syleno.enduser.network.apimodel.survey

import sg.JsonKey

/**
 * Sent inside SurveySubmitReq and, unlike SurveyQuestion, not Parcelable.
 */
data class SurveyAnswer(
    @JsonKey("answer")
    val answer: String,

    @JsonKey("key")
    val key: String,

    @JsonKey("type")
    val type: QuestionType)

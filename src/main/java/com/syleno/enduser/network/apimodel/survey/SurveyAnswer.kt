/*
 * One survey answer in the form Gson serializes it, tagged with the question's key and
 * QuestionType.
 */
package com.syleno.enduser.network.apimodel.survey

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("answer")
    val answer: String,

    @SerializedName("key")
    val key: String,

    @SerializedName("type")
    val type: QuestionType)

package com.syleno.enduser.network.apimodel.survey

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sg.JsonKey

/**
 * questions is nullable, so callers must handle null as well as an empty list.
 */
@Parcelize
data class SurveyQuestion(
    @JsonKey("key")
    val key: String,

    @JsonKey("questions")
    val questions: List<String>?,

    @JsonKey("text")
    val text: String,

    @JsonKey("type")
    val type: QuestionType
) : Parcelable

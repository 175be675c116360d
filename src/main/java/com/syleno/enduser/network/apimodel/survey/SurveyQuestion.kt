/*
 * A survey question in the form Gson reads it, Parcelable so it can be passed in Android bundles
 * or intents; questions may be null when the payload omits it.
 */
package com.syleno.enduser.network.apimodel.survey

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class SurveyQuestion(
    @SerializedName("key")
    val key: String,

    @SerializedName("questions")
    val questions: List<String>?,

    @SerializedName("text")
    val text: String,

    @SerializedName("type")
    val type: QuestionType
) : Parcelable

/*
 * Lists the survey question kinds, which Gson reads and writes as the string codes "0", "1" and
 * "2".
 */
package com.syleno.enduser.network.apimodel.survey

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
enum class QuestionType : Parcelable {

    @SerializedName("0")
    ADDITIONAL_FREE_TEXT,

    @SerializedName("1")
    FREE_TEXT,

    @SerializedName("2")
    SINGLE_SELECTION;
}

package com.syleno.enduser.network.apimodel.survey

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sg.JsonKey

/**
 * Written to JSON as the string codes in JsonKey, so renaming a constant keeps the wire format.
 */
@Parcelize
enum class QuestionType : Parcelable {

    @JsonKey("0")
    ADDITIONAL_FREE_TEXT,

    @JsonKey("1")
    FREE_TEXT,

    @JsonKey("2")
    SINGLE_SELECTION;
}

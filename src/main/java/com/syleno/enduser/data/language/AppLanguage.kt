/*
 * Describes one selectable language by native name, English name, local code and API code, and
 * lets it travel between Android components through a Parcel.
 */
package com.syleno.enduser.data.language

import android.os.Parcel
import android.os.Parcelable

data class AppLanguage(
    val language_native_name : String,
    val language_english_name : String,
    val language_code : String,
    val language_code_for_API : String
) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; if any slot holds null,
     * the !! throws a NullPointerException rather than building the object.
     */
    constructor(parcel : Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {}

    override fun describeContents() : Int {
         return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(language_native_name)
        parcel.writeString(language_english_name)
        parcel.writeString(language_code)
        parcel.writeString(language_code_for_API)
    }

    companion object CREATOR : Parcelable.Creator<AppLanguage> {
        override fun createFromParcel(parcel : Parcel) : AppLanguage {
            return AppLanguage(parcel)
        }

        override fun newArray(size : Int) : Array<AppLanguage?> {
            return arrayOfNulls(size)
        }
    }
}

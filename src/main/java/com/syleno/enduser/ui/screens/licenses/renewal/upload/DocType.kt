/*
 * Names the three renewal documents and writes each one into a Parcel by its enum name.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.upload

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class DocType : Parcelable {
    DOC_ID, DOC_PROOF, DOC_VEHICLE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<DocType> {
        override fun createFromParcel(parcel: Parcel): DocType {
            // A null string falls back to DOC_ID, while a name that matches no entry makes valueOf
            // throw IllegalArgumentException.
            return DocType.valueOf(parcel.readString() ?: "DOC_ID")
        }

        override fun newArray(size: Int): Array<DocType?> = arrayOfNulls(size)
    }
}

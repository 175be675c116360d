/*
 * Holds a licence province record parsed by Gson and makes it Parcelable. The five nullable
 * strings are written and read in constructor order. The nullable processInArea flag then follows
 * as one or two ints, so writeToParcel and CREATOR must stay in step.
 */
package com.syleno.enduser.network.apimodel.license

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LicenseProvincesRes(
    @SerializedName("Created By")
    val createdBy: String?,
    @SerializedName("Created Date")
    val createdDate: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("Modified Date")
    val modifiedDate: String?,
    @SerializedName("Process In Area")
    val processInArea: Boolean?
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdBy)
        parcel.writeString(createdDate)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(modifiedDate)
        // Presence flag, then the boolean as 1/0 when present
        parcel.writeInt(if (processInArea == null) 0 else 1)
        // Runs only when a value exists, so null writes a single int; for example, false writes 0
        // then 0 and true writes 1 then 1.
        processInArea?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    companion object CREATOR : Parcelable.Creator<LicenseProvincesRes> {
        override fun createFromParcel(parcel: Parcel): LicenseProvincesRes {
            // The last argument reads the presence int first and reads the boolean int only when
            // that flag is non-zero, mirroring writeToParcel.
            return LicenseProvincesRes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Supplies the typed empty array used when unparcelling arrays of provinces.
         */
        override fun newArray(size: Int): Array<LicenseProvincesRes?> =
            arrayOfNulls(size)
    }
}

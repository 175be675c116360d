/*
 * Holds one vehicle-type record parsed by Gson from the JSON keys named in the annotations, and
 * can be passed between Android components as a Parcelable. The id picks a fixed pair of tare
 * bounds. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.syleno.enduser.network.apimodel.license

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LicenseVehicleTypesRes(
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
    @SerializedName("Sort Order")
    val sortOrder: Int?
) : Parcelable {

    /**
     * A null or unlisted id falls through to 0 instead of failing.
     */
    fun getMinTare() = when (id) {
        "1634486917209x744540190855461600" -> 25
        "1634486928265x778141252851413500" -> 250
        "1634486935235x160395104877195000" -> 50
        "1634486943138x970150397433605600" -> 650
        else -> 0
    }

    /**
     * Uses the same four ids as getMinTare, and each maximum exceeds its minimum, e.g. 25 to 1500
     * for the first id.
     */
    fun getMaxTare() = when (id) {
        "1634486917209x744540190855461600" -> 1500
        "1634486928265x778141252851413500" -> 3500
        "1634486935235x160395104877195000" -> 1250
        "1634486943138x970150397433605600" -> 3500
        else -> 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // If this order changes without a matching change to the reads in createFromParcel, every
        // later value is shifted.
        writeString(createdBy)
        writeString(createdDate)
        writeString(description)
        writeString(id)
        writeString(modifiedDate)
        // Nullable sort order: presence flag followed by the value
        if (sortOrder == null) writeInt(0) else {
            writeInt(1)
            writeInt(sortOrder)
        }
    }

    class Creator : Parcelable.Creator<LicenseVehicleTypesRes> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // The flag is read first: 0 gives null and reads nothing more, otherwise the next int
            // is the sort order, e.g. ints 1, 7 give 7.
            LicenseVehicleTypesRes(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<LicenseVehicleTypesRes?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LicenseVehicleTypesRes> = Creator()
    }
}

/*
 * Represents a trip's type, naming known ids with fixed strings or else the server's text, and
 * packs itself into a Parcel.
 */
package com.syleno.enduser.data.trips

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.syleno.mantelematics.R
import app.common.ResourceStrings
import ct.utils.strings.StringRef

@Keep
data class TripStatus(val id: Int? = null, private val serverDescription: String? = null) : Parcelable {

    /**
     * Recomputed on each read; null when the id is unknown or missing and there is no server text.
     */
    val description: StringRef? get() {
        return when (id) {
            0 -> ResourceStrings.fromResource(R.string.NoType, null)
            1 -> ResourceStrings.fromResource(R.string.Business, null)
            2 -> ResourceStrings.fromResource(R.string.Private, null)
            else -> serverDescription?.let { ResourceStrings.fromText(it) }
        }
    }

    //region Parcelable
    override fun describeContents(): Int = 0

    /**
     * Parcel ints cannot hold null, hence the flag before the id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag marks whether the id is present
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(serverDescription)
    }

    companion object CREATOR : Parcelable.Creator<TripStatus> {
        override fun createFromParcel(parcel: Parcel): TripStatus {
            // Reads must follow the exact written order: flag, then the id only when the flag is
            // nonzero, then the description.
            return TripStatus(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TripStatus?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}

/*
 * Holds the header data for one day (the date, an optional vehicle id and two optional date
 * strings) and writes it to a Parcel so it can travel in Android bundles, while CREATOR rebuilds
 * it.
 */
package com.syleno.enduser.ui.screens.features.trips.tabs.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.IndexedParcelCreator
import java.time.LocalDate

@Keep
data class TripsDayHeaderVM(
    val day: LocalDate,
    val vehicleID: Int?,
    val startDate: String?,
    val endDate: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader must take fields back in this exact order, starting with the serialized
        // LocalDate.
        out.writeSerializable(day)
        // A leading flag tells the reader whether a vehicle id follows
        if (vehicleID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleID)
        }
        out.writeString(startDate)
        out.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripsDayHeaderVM> = IndexedParcelCreator(2) as Parcelable.Creator<TripsDayHeaderVM>
    }
}

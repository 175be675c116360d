/*
 * Carries a trip list day header (day, optional vehicle id, start and end date strings) as a
 * Parcelable so it can be passed in a Parcel. writeToParcel and createFromParcel must touch fields
 * in the same order: day, a 0/1 presence flag with the id after it only when present, then
 * startDate and endDate.
 */
package com.syleno.enduser.ui.screens.trips

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class TripsDayHeaderVM(val day: LocalDate, val vehicleID: Int?, val startDate: String?, val endDate: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(day)
        // A leading flag marks whether the vehicle id follows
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

    override fun toString(): String {
        return "TripsDayHeaderVM(day=$day, vehicleID=$vehicleID, startDate=$startDate, endDate=$endDate)"
    }

    companion object CREATOR : Parcelable.Creator<TripsDayHeaderVM> {
        override fun createFromParcel(parcel: Parcel): TripsDayHeaderVM {
            // Reads back in write order; a null vehicleID wrote only the flag 0, so the next read
            // is already startDate.
            return TripsDayHeaderVM(
                parcel.readSerializable() as LocalDate,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TripsDayHeaderVM?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a taxi meter's state and fare as nullable strings that can be passed between Android
 * components through a Parcel.
 */
package com.syleno.enduser.data.fleet.vehicle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TaxiMeterState(
    var state : String? = null,
    var fare : String? = null
) : Parcelable {

    /**
     * Reads state and then fare, in the same order writeToParcel writes them; either may come back
     * null, which the nullable fields accept.
     */
    constructor(parcel : Parcel) : this(parcel.readString(), parcel.readString()) {}

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(state)
        parcel.writeString(fare)
    }

    companion object CREATOR : Parcelable.Creator<TaxiMeterState> {
        override fun createFromParcel(parcel : Parcel) : TaxiMeterState {
            return TaxiMeterState(parcel)
        }

        override fun newArray(size : Int) : Array<TaxiMeterState?> {
            return arrayOfNulls(size)
        }
    }


}

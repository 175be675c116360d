/*
 * Carries one account's user id, name and country between Android components as a Parcelable, with
 * the country written inline by its own writeToParcel and read back through Country.CREATOR.
 */
package com.syleno.enduser.data.selectaccount

import android.os.Parcel
import android.os.Parcelable
import com.syleno.enduser.data.country.Country

data class AccountData(
    val userId: String,
    val name: String,
    val country: Country
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; the !! throws if either string
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Country.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        country.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountData> {
        override fun createFromParcel(parcel: Parcel): AccountData {
            return AccountData(parcel)
        }

        override fun newArray(size: Int): Array<AccountData?> {
            return arrayOfNulls(size)
        }
    }
}

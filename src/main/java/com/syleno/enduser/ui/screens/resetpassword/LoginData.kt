/*
 * Carries an account name, country and password as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order, with the country's own parcel format
 * placed between the two strings.
 */
package com.syleno.enduser.ui.screens.resetpassword

import android.os.Parcel
import android.os.Parcelable
import com.syleno.enduser.data.country.Country

data class LoginData(
    val accountName: String,
    val country: Country,
    val password: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountName)
        country.writeToParcel(out, flags)
        out.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = object : Parcelable.Creator<LoginData> {
            override fun createFromParcel(parcel: Parcel): LoginData {
                return LoginData(
                    parcel.readString()!!,
                    Country.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoginData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
}

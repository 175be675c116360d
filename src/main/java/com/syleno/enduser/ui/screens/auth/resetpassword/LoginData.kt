/*
 * Carries a login's account name, password and country as a Parcelable, with alias getters for the
 * same three values.
 */
package com.syleno.enduser.ui.screens.auth.resetpassword

import android.os.Parcel
import android.os.Parcelable

import app.parcel.IndexedParcelCreator

import com.syleno.enduser.data.country.Country

data class LoginData(
    val accountName: String,
    val password: String,
    val country: Country
) : Parcelable {

    /** The names the reset-password login uses for the same values. */
    val activityName: String get() = accountName
    val activityResetPassword: String get() = password
    val activityCountry: Country get() = country

    // Fields are listed in the order accountName, country, password
    override fun toString(): String =
        "LoginData(accountName=$accountName, country=$country, password=$password)"

    /**
     * Hashes in the order accountName, country, password, multiplying by 31 between steps; the
     * data class equals covers the same three fields, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = accountName.hashCode()
        result = result * 31 + country.hashCode()
        return result * 31 + password.hashCode()
    }

    /**
     * Writes accountName, then country, then password; whatever reads the parcel must read in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        country.writeToParcel(parcel, flags)
        parcel.writeString(password)

    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = IndexedParcelCreator(0) as Parcelable.Creator<LoginData>
    }
}

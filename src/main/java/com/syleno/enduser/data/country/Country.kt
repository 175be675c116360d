/*
 * Holds one country's connection and display settings and passes it between Android components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR reads them back
 * in that same order, so the two must change together. The extension at the bottom maps a server
 * country response to a CountryPhoneCode entry by its lower-cased name.
 */
package com.syleno.enduser.data.country

import android.os.Parcel
import android.os.Parcelable
import com.syleno.enduser.network.apimodel.CountryResponse
import java.util.Locale

data class Country(
        val name: String,
        val endpoint: String,
        val dbUrl: String,
        val appsUrl: String,
        val languageApiCode: String? = "en",
        val country_code: String?,
        val commsUrl: String?,
        val fleetWebUrl: String?,
        val isCoordinate: Boolean,
        val tiles: String,
        val useMetric: Boolean,
        val phoneCode: String,
        val flagRes: Int): Parcelable {

    /**
     * Built again on every read from appsUrl as the host and endpoint as the path, so it always
     * follows those two fields.
     */
    val baseUrl get() = "https://$appsUrl/$endpoint";

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(endpoint)
        parcel.writeString(dbUrl)
        parcel.writeString(appsUrl)
        parcel.writeString(languageApiCode)
        parcel.writeString(country_code)
        parcel.writeString(commsUrl)
        parcel.writeString(fleetWebUrl)
        // Booleans are written as 1 or 0 and read back as != 0, so any non-zero value reads as
        // true.
        parcel.writeInt(if (isCoordinate) 1 else 0)
        parcel.writeString(tiles)
        parcel.writeInt(if (useMetric) 1 else 0)
        parcel.writeString(phoneCode)
        parcel.writeInt(flagRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // The non-null fields were written from non-null values, so !! fails only if this read
            // order drifts from writeToParcel.
            return Country(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}

fun CountryResponse.getCountryDetails(): CountryPhoneCode {
    // Compares the lower-cased response name, so "New Zealand" becomes "new zealand" and matches
    // NEW_ZEALAND; any unmatched name falls back to SOUTH_AFRICA.
    return CountryPhoneCode.values().firstOrNull {
        it.countryName == name.lowercase(Locale.getDefault())
    } ?: CountryPhoneCode.SOUTH_AFRICA
}

/*
 * Carries a licence pricing quote parsed by Gson from capitalised JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order: expiry, the four prices, province, registration, then tare.
 * Nullable numbers travel as a presence int followed by the value. Strings are written directly,
 * because a Parcel string can itself hold null.
 */
package com.syleno.enduser.network.apimodel.license

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LicensePricingRes(
    @SerializedName("Expiry")
    val expiry: Long?,
    @SerializedName("Price_Disc")
    val priceDisc: Double?,
    @SerializedName("Price_Penalty")
    val pricePenalty: Double?,
    @SerializedName("Price_ServiceFee")
    val priceServiceFee: Double?,
    @SerializedName("Price_Total")
    val priceTotal: Double?,
    @SerializedName("Province")
    val province: String?,
    @SerializedName("Registration")
    val registration: String?,
    @SerializedName("Tare")
    val tare: Int?
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
        if (expiry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiry)
        }
        if (priceDisc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceDisc)
        }
        if (pricePenalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePenalty)
        }
        if (priceServiceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceServiceFee)
        }
        if (priceTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceTotal)
        }
        // Strings need no presence flag, because writeString records null itself and readString
        // gives it back.
        parcel.writeString(province)
        parcel.writeString(registration)
        // Example: tare = 1200 writes 1 then 1200, while tare = null writes only 0.
        if (tare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tare)
        }
    }

    companion object CREATOR : Parcelable.Creator<LicensePricingRes> {
        /**
         * Reads each flag before its value, in constructor argument order; swapping or skipping
         * any read shifts every later field onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): LicensePricingRes {
            return LicensePricingRes(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Creates the empty typed array Android fills when unparcelling a LicensePricingRes array.
         */
        override fun newArray(size: Int): Array<LicensePricingRes?> {
            return arrayOfNulls(size)
        }
    }
}

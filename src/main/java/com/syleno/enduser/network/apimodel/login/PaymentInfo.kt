/*
 * Holds a balance and a payment link, both kept as strings, and flattens them into a Parcel as
 * exactly two strings.
 */
package com.syleno.enduser.network.apimodel.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("paymentLink")
    val paymentLink: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            // Reads balance, then paymentLink, matching writeToParcel; PaymentDetails relies on
            // this taking exactly two strings from the parcel.
            return PaymentInfo(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(paymentLink)
    }
}

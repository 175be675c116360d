/*
 * Carries a payment reference plus two PaymentInfo entries, ozowo and vcs, parsed from JSON by
 * Gson. It can be passed between Android components as a Parcelable; the order writeToParcel
 * writes must equal the order CREATOR reads.
 */
package com.syleno.enduser.network.apimodel.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @SerializedName("ozowo")
    val ozowo: PaymentInfo,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("vcs")
    val vcs: PaymentInfo
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            // Reads in the order ozowo, reference, vcs; the !! throws if the reference slot holds
            // a null string.
            return PaymentDetails(
                PaymentInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                PaymentInfo.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested PaymentInfo is written inline with no class header, so createFromParcel must
        // call PaymentInfo.CREATOR directly.
        ozowo.writeToParcel(parcel, flags)
        parcel.writeString(reference)
        vcs.writeToParcel(parcel, flags)
    }
}

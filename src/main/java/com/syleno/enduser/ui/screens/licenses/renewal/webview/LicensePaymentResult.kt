/*
 * Carries a payment outcome (status, time, basket ID and server) between screens as a Parcelable
 * with hand-written parceling.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.webview

import android.os.Parcel
import android.os.Parcelable

import app.payment.PaymentStatus

data class LicensePaymentResult(val status: PaymentStatus, val time: String, val basketID: String, val server: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LicensePaymentResult> = object : Parcelable.Creator<LicensePaymentResult> {
            // Reads fields in the order writeToParcel writes them. A missing status string becomes
            // empty, and enumValueOf then throws IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                LicensePaymentResult(
                    status =     enumValueOf(readString().orEmpty()),
                    time =       readString().orEmpty(),
                    basketID =   readString().orEmpty(),
                    server =     readString().orEmpty(),
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<LicensePaymentResult>(size)
        }
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Status is stored by enum name, and the write order must stay matched with
            // createFromParcel.
            writeString(status.name)
            writeString(time)
            writeString(basketID)
            writeString(server)
        }
    }
    /**
     * No file descriptors are parcelled, so no content flags.
     */
    override fun describeContents() = 0
}

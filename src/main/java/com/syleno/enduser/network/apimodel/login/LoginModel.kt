/*
 * Holds the login response that Gson fills from the keys named by each SerializedName, and lets
 * the object pass between Android components as a Parcelable. writeToParcel writes the fields in
 * one fixed order and Creator.createFromParcel reads them back in that same order, so the two must
 * always be changed together. Nullable Int, Boolean and PaymentDetails fields are written as a
 * presence flag followed by the value, while strings go straight through writeString and
 * readString. equals, hashCode and toString are written out by hand over every constructor field,
 * so a new field must be added to each of them as well.
 */
package com.syleno.enduser.network.apimodel.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Most string fields default to empty strings and the two Int codes default to -1, but
 * paymentDetails has no default, so every construction must pass it; the two timezone fields have
 * no SerializedName, so Gson matches them by their property names.
 */
data class LoginModel(
    @SerializedName("out_result") var out_result: Boolean? = null,
    @SerializedName("out_message") var out_message: String? = "",
    @SerializedName("out_server_id") var out_server_id: String? = null,
    @SerializedName("out_user_id") var out_user_id: String? = null,
    @SerializedName("out_client_user_id") var out_client_user_id: String? = null,
    @SerializedName("out_user_name") var out_user_name: String? = null,
    @SerializedName("out_client_user_name") var out_client_user_name: String? = "",
    @SerializedName("out_phone_number") var out_phone_number: String? = "",
    @SerializedName("out_e_mail") var out_e_mail: String? = "",
    @SerializedName("out_first_name") var out_first_name: String? = "",
    @SerializedName("out_last_name") var out_last_name: String? = "",
    @SerializedName("out_error_code") var out_error_code: String? = "",
    @SerializedName("out_disabled") var out_disabled: Int? = -1,
    @SerializedName("out_disable_reason") var out_disable_reason: String? = "",
    @SerializedName("out_system_message") var out_system_message: String? = "",
    @SerializedName("paymentDetails") var paymentDetails: PaymentDetails?,
    @SerializedName("out_client_type_id") var out_client_type_id: Int? = -1,
    var out_timezone_of_user: String? = "",
    var out_default_timezone: String? = ""
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginModel> = Creator()
    }

    class Creator : Parcelable.Creator<LoginModel> {
        override fun createFromParcel(parcel: Parcel): LoginModel {
            // Named arguments are evaluated in the order written here, which mirrors
            // writeToParcel. Each flagged field reads a flag first and reads its value only when
            // the flag is nonzero. For example, a null out_disabled uses up one int, so
            // out_disable_reason is read from the next slot. A flag of 0 restores null, not the
            // constructor's -1 or empty default.
            return LoginModel(
                out_result = if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false,
                out_message = parcel.readString(),
                out_server_id = parcel.readString(),
                out_user_id = parcel.readString(),
                out_client_user_id = parcel.readString(),
                out_user_name = parcel.readString(),
                out_client_user_name = parcel.readString(),
                out_phone_number = parcel.readString(),
                out_e_mail = parcel.readString(),
                out_first_name = parcel.readString(),
                out_last_name = parcel.readString(),
                out_error_code = parcel.readString(),
                out_disabled = if (parcel.readInt() == 0) null else parcel.readInt(),
                out_disable_reason = parcel.readString(),
                out_system_message = parcel.readString(),
                paymentDetails = if (parcel.readInt() == 0) null
                else PaymentDetails.CREATOR.createFromParcel(parcel),
                out_client_type_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                out_timezone_of_user = parcel.readString(),
                out_default_timezone = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginModel?> {
            // Returns an array of the requested size, filled with nulls, for the framework to fill
            // in.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Identity is a fast path. After it, all nineteen constructor fields are compared with !=,
        // which calls equals on non-null values, so paymentDetails is compared through its own
        // equals.
        if (this === other) return true
        if (other !is LoginModel) return false

        if (this.out_result != other.out_result) return false
        if (this.out_message != other.out_message) return false
        if (this.out_server_id != other.out_server_id) return false
        if (this.out_user_id != other.out_user_id) return false
        if (this.out_client_user_id != other.out_client_user_id) return false
        if (this.out_user_name != other.out_user_name) return false
        if (this.out_client_user_name != other.out_client_user_name) return false
        if (this.out_phone_number != other.out_phone_number) return false
        if (this.out_e_mail != other.out_e_mail) return false
        if (this.out_first_name != other.out_first_name) return false
        if (this.out_last_name != other.out_last_name) return false
        if (this.out_error_code != other.out_error_code) return false
        if (this.out_disabled != other.out_disabled) return false
        if (this.out_disable_reason != other.out_disable_reason) return false
        if (this.out_system_message != other.out_system_message) return false
        if (this.paymentDetails != other.paymentDetails) return false
        if (this.out_client_type_id != other.out_client_type_id) return false
        if (this.out_timezone_of_user != other.out_timezone_of_user) return false
        if (this.out_default_timezone != other.out_default_timezone) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the usual 31 multiplier, and null adds 0.
        // For example, out_result = true (Boolean hash 1231) gives 1231 after the first step and
        // 38161 after the second if out_message is null or empty. The Int arithmetic wraps
        // silently on overflow.
        var result = 0
        result = 31 * result + (out_result?.hashCode() ?: 0)
        result = 31 * result + (out_message?.hashCode() ?: 0)
        result = 31 * result + (out_server_id?.hashCode() ?: 0)
        result = 31 * result + (out_user_id?.hashCode() ?: 0)
        result = 31 * result + (out_client_user_id?.hashCode() ?: 0)
        result = 31 * result + (out_user_name?.hashCode() ?: 0)
        result = 31 * result + (out_client_user_name?.hashCode() ?: 0)
        result = 31 * result + (out_phone_number?.hashCode() ?: 0)
        result = 31 * result + (out_e_mail?.hashCode() ?: 0)
        result = 31 * result + (out_first_name?.hashCode() ?: 0)
        result = 31 * result + (out_last_name?.hashCode() ?: 0)
        result = 31 * result + (out_error_code?.hashCode() ?: 0)
        result = 31 * result + (out_disabled?.hashCode() ?: 0)
        result = 31 * result + (out_disable_reason?.hashCode() ?: 0)
        result = 31 * result + (out_system_message?.hashCode() ?: 0)
        result = 31 * result + (paymentDetails?.hashCode() ?: 0)
        result = 31 * result + (out_client_type_id?.hashCode() ?: 0)
        result = 31 * result + (out_timezone_of_user?.hashCode() ?: 0)
        result = 31 * result + (out_default_timezone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every field in declaration order, including phone number, e-mail and names; null
        // values appear as the text null.
        return "LoginModel(" +
                "out_result=${this.out_result}, " +
                "out_message=${this.out_message}, " +
                "out_server_id=${this.out_server_id}, " +
                "out_user_id=${this.out_user_id}, " +
                "out_client_user_id=${this.out_client_user_id}, " +
                "out_user_name=${this.out_user_name}, " +
                "out_client_user_name=${this.out_client_user_name}, " +
                "out_phone_number=${this.out_phone_number}, " +
                "out_e_mail=${this.out_e_mail}, " +
                "out_first_name=${this.out_first_name}, " +
                "out_last_name=${this.out_last_name}, " +
                "out_error_code=${this.out_error_code}, " +
                "out_disabled=${this.out_disabled}, " +
                "out_disable_reason=${this.out_disable_reason}, " +
                "out_system_message=${this.out_system_message}, " +
                "paymentDetails=${this.paymentDetails}, " +
                "out_client_type_id=${this.out_client_type_id}, " +
                "out_timezone_of_user=${this.out_timezone_of_user}, " +
                "out_default_timezone=${this.out_default_timezone}" + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 marks null. Otherwise 1 is written, then 1 for true or 0 for false, so false
        // writes 1,0 and createFromParcel turns the second 0 back into false.
        if (out_result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (true == out_result) 1 else 0)
        }
        // writeString accepts null and readString returns it, so string fields need no presence
        // flag.
        parcel.writeString(this.out_message)
        parcel.writeString(this.out_server_id)
        parcel.writeString(this.out_user_id)
        parcel.writeString(this.out_client_user_id)
        parcel.writeString(this.out_user_name)
        parcel.writeString(this.out_client_user_name)
        parcel.writeString(this.out_phone_number)
        parcel.writeString(this.out_e_mail)
        parcel.writeString(this.out_first_name)
        parcel.writeString(this.out_last_name)
        parcel.writeString(this.out_error_code)
        if (this.out_disabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // !! is required because out_disabled is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            parcel.writeInt(this.out_disabled!!)
        }
        parcel.writeString(this.out_disable_reason)
        parcel.writeString(this.out_system_message)
        if (this.paymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // PaymentDetails writes its own fields inline at this point, so createFromParcel calls
            // its CREATOR right after the same flag; if the two formats disagree, every later read
            // is shifted.
            this.paymentDetails!!.writeToParcel(parcel, flags)
        }
        if (this.out_client_type_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.out_client_type_id!!)
        }
        // The timezone strings are written last, so any new field appended after them must also be
        // read last in createFromParcel.
        parcel.writeString(this.out_timezone_of_user)
        parcel.writeString(this.out_default_timezone)
    }
}

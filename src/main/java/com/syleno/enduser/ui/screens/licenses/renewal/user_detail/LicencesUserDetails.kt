/*
 * Holds the contact and address details entered for a licence renewal as one parcelable value,
 * with two computed validity checks that are left out of the parcel and recomputed from the fields
 * on each read.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.user_detail

import android.os.Parcelable
import android.util.Patterns
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import java.util.regex.Pattern
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicencesUserDetails (
    val name : String?,
    val mobileNumber : String?,
    val complexOrBuilding : String?,
    val streetAddress : String?,
    val suburb : String?,
    val postalCode : String?,
    val cityOrTown : String?,
    val province : LicenseProvincesRes?,
    val email : String?,
    val phoneNumberCountryPrefix : String?,
    ) : Parcelable {

    /**
     * True only when the email, with null treated as empty, is non-empty and matches the Android
     * email pattern.
     */
    @IgnoredOnParcel
    val isEmailValid
        get() =
            !(Patterns.EMAIL_ADDRESS.matcher(email.orEmpty()).matches() == false || email.orEmpty().length <= 0)

    /**
     * The mobile number must be 7 to 12 digits, and the prefix must be "+" followed by 1 to 3
     * digits; a separator character may follow any digit except the last. For example,
     * "0821234567" with "+27" passes, and null fields fail as empty strings.
     */
    @IgnoredOnParcel
    val isPhoneNumberValid
        get() =
            Pattern.matches("^(?:[0-9]\u25cf?){6,11}[0-9]$", mobileNumber.orEmpty()) &&
            Pattern.matches("^\\+(?:[0-9]\u25cf?){0,2}[0-9]$", phoneNumberCountryPrefix.orEmpty())

}

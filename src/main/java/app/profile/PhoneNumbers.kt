package app.profile

import android.content.Context
import android.telephony.PhoneNumberUtils
import app.map.marker.DisplayHelpers
import java.util.Locale

/**
 * The phone number as the user reads it, formatted for the device's country; the number as given
 * when it can't be formatted.
 */
fun DisplayHelpers.formatPhoneNumber(context: Context?, phone: String): String {
    val country = context?.resources?.configuration?.locales?.get(0)?.country ?: Locale.getDefault().country
    return PhoneNumberUtils.formatNumber(phone, country) ?: phone
}

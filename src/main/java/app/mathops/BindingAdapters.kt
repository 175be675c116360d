package app.mathops

import app.preferences.AuthPreferences
import java.util.Locale
import app.locale.numberLocale

/**
 * Number-format settings read from the user's preferences.
 */
object BindingAdapters {

    /** The locale the user's numbers and units are written in. */
    @JvmStatic
    fun unitPreference(preferences: AuthPreferences?): Locale = numberLocale(preferences)
}

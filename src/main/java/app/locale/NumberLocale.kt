package app.locale

import app.preferences.AuthPreferences
import java.util.Locale

/**
 * The locale numbers are written in: the app's language when the user chose one in settings
 * (prefs_language_code, as BaseActivity applies it), else the device's.
 */
fun numberLocale(preferences: AuthPreferences?): Locale {
    val code = preferences?.authPrefs?.getString("prefs_language_code", "").orEmpty()
    return when (code) {
        "", "us", "gb_en" -> Locale.getDefault()
        else -> Locale(code)
    }
}

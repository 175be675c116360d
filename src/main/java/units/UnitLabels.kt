package units

import app.preferences.AuthPreferences
import java.util.Locale

/**
 * The locale distances and speeds are written in: the app's language when Settings stored a
 * language code, otherwise the device's.
 */
fun unitLabel(preferences: AuthPreferences): Locale {
    val language = preferences.getLanguageName()
    return if (language.length == 2) Locale(language) else Locale.getDefault()
}

package app.settings

import app.preferences.AuthPreferences
import app.ui.navigation.Navigator

/**
 * Stores the chosen language for the next start of the screens: its code where
 * BaseActivity.attachBaseContext reads it ("prefs_language_code") and its native name where
 * AuthPreferences.getLanguageName() reads it ("prefs_language_name").
 */
fun Navigator.injectData(languageCode: String, languageNativeName: String) {
    val preferences = preferencesManager
    AuthPreferences.putPreference(preferences.authPrefs, "prefs_language_code", languageCode)
    AuthPreferences.putPreference(preferences.retainedPrefs, "prefs_language_name", languageNativeName)
}

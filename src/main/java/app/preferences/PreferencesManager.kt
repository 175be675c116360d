package app.preferences

import android.content.SharedPreferences

/**
 * Writes single values to a SharedPreferences file.
 */
object PreferencesManager {
    /** Stores [value] under [key] (applied asynchronously). */
    @JvmStatic
    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}

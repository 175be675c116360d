package app.prefs

import android.content.Context
import app.preferences.AuthPreferences

/**
 * Gives the app's [AuthPreferences]. The first instance made becomes AuthPreferences.instance.
 */
object PreferencesHolder {
    /** A new AuthPreferences over the application's stored preferences. */
    @JvmStatic
    fun create(context: Context): AuthPreferences = AuthPreferences(context.applicationContext ?: context)

    /** The first AuthPreferences made, or a new one if there is none yet. */
    @JvmStatic
    fun get(context: Context): AuthPreferences = AuthPreferences.instance ?: create(context)
}

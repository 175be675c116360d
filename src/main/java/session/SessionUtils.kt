package session

import app.map.marker.DisplayHelpers
import app.preferences.AuthPreferences

/**
 * The session id the JSON-RPC calls send as their Cookie header (the class was missing).
 */
object SessionUtils {
    /** The stored session cookies. */
    @JvmStatic
    fun getSessionId(preferences: AuthPreferences): String = DisplayHelpers.getStoredCookies(preferences)
}

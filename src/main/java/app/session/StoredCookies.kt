package app.session

import app.map.marker.DisplayHelpers
import app.preferences.AuthPreferences

/**
 * The stored login cookies as one Cookie header value ("" when there are none).
 */
fun AuthPreferences.getStoredCookies(): String = DisplayHelpers.getStoredCookies(this)

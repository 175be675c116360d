package app.map.marker

import app.preferences.AuthPreferences

/** The stored session cookies as the Cookie header sends them (see DisplayHelpers.getStoredCookies). */
fun AuthPreferences.getStoredCookies(): String = DisplayHelpers.getStoredCookies(this)

package app.common

import app.map.marker.DisplayHelpers

/**
 * Process-wide helpers reached by name. sessionManager clears a logged-out session
 * (DisplayHelpers.clearSessionData).
 */
object AppSingletons {
    @JvmStatic
    val sessionManager: DisplayHelpers
        get() = DisplayHelpers
}

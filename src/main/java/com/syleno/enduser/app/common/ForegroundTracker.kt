package com.syleno.enduser.app.common

/**
 * Keeps whether the app is in the foreground, as last reported by AppLifecycleObserver.
 */
object ForegroundTracker {
    @Volatile
    private var inForeground: Boolean = false

    @JvmStatic
    fun setInForeground(inForeground: Boolean) {
        this.inForeground = inForeground
    }
}

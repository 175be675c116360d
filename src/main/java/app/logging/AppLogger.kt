package app.logging

import android.util.Log

/**
 * Debug logging of the network layer and the remote configuration.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logKeyValue(key: String, value: Any?) {
        Log.d(TAG, "$key: $value")
    }
}

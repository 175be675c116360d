/*
 * Logs Class.method of whoever called log() or error(); frame 2 skips caller() and log/error
 * themselves, giving empty if missing.
 */
package logging

import android.util.Log

/**
 * Debug trace of the calling method.
 */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun log() {
        Log.d(TAG, caller())
    }

    @JvmStatic
    fun error() {
        Log.e(TAG, caller())
    }

    private fun caller(): String {
        val frame = Throwable().stackTrace.getOrNull(2) ?: return ""
        return frame.className + "." + frame.methodName
    }
}

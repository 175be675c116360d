package app.common

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports errors the app catches and carries on from: each one is written to the log and recorded
 * as a non-fatal with Crashlytics. The names are the ones the callers use; they all do the same.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable): Unit = report(throwable)

    @JvmStatic
    fun logError(throwable: Throwable): Unit = report(throwable)

    @JvmStatic
    fun logException(throwable: Throwable): Unit = report(throwable)

    @JvmStatic
    fun w(throwable: Throwable): Unit = report(throwable)

    @JvmStatic
    fun warn(throwable: Throwable): Unit = report(throwable)
}

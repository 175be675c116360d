package app.common

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Tags crash reports with the signed-in user ("userId_clientUserId"); "" when signed out.
 */
object UserIdentifier {
    @JvmStatic
    fun setUserId(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }
}

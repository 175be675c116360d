package helpers

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.util2.AnalyticsTracker
import infodialog.InfoDialog

/**
 * Small helpers of the sign-in screens.
 */
object AppHelpers {

    /**
     * Readies an info dialog for showing under tag (its results come back under that tag) and
     * sets whether a tap outside closes it. The caller fills in the texts and shows it.
     */
    @JvmStatic
    fun prepareDialog(dialog: InfoDialog, manager: FragmentManager, tag: String, autoCancel: Boolean): InfoDialog {
        val prepared = dialog.prepare(manager, tag)
        prepared.setAutoCancel(autoCancel)
        return prepared
    }

    /**
     * Logs the outcome of an API call: key/value name the call (for example "apiName" and
     * "mobile_login_v2"), eventName the screen action and eventLabel "apisuccess" or "apifailed".
     */
    @JvmStatic
    fun logApiEvent(key: String, value: String, context: Context, eventName: String, eventLabel: String) {
        AnalyticsTracker.trackEvent(context, eventName, "$key=$value", eventLabel == "apisuccess")
    }
}

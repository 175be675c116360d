package ui.core

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.util2.AnalyticsTracker
import infodialog.InfoDialog

/**
 * Shared helpers that callers reach as `EnumNames.x(...)`. The first commit's EnumNames.kt holds
 * only top-level functions (class EnumNamesKt), so this object carries the members callers use.
 */
object EnumNames {

    /**
     * Logs one API outcome: key/value name the call ("apiName", "mobile_login_v2"), eventName the
     * screen action and eventLabel "apisuccess" or "apifailed".
     */
    @JvmStatic
    fun initFirebaseSession(key: String, value: String, context: Context, eventName: String, eventLabel: String) {
        AnalyticsTracker.trackEvent(context, eventName, "$key=$value", eventLabel == "apisuccess")
    }

    /**
     * Readies dialog for showing under tag (its result comes back under the same tag); the caller
     * sets the texts and shows it.
     */
    @JvmStatic
    fun showDialog(dialog: InfoDialog, manager: FragmentManager, tag: String, autoCancel: Boolean): InfoDialog {
        val prepared = dialog.prepare(manager, tag)
        prepared.setAutoCancel(autoCancel)
        return prepared
    }

    /** Java's null check of a parameter, as errors.ErrorStatus calls it (name first). */
    @JvmStatic
    fun requireNotNullMessage(name: String, value: Any?) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Appends the four strings to [builder] in order (GetQuoteForm's toString). */
    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first).append(second).append(third).append(fourth)
    }
}

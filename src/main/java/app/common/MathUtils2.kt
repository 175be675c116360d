package app.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Dialog helper of the feed screens (the app's shared "simple message" dialog).
 */
object MathUtils2 {
    /**
     * A message dialog: [okButtonTextAndListener] and [cancelButtonTextAndListener] are the
     * buttons' text resource and click listener (a null listener just closes the dialog).
     */
    @JvmStatic
    fun createDialog(
        activity: Activity,
        messageResId: Int,
        okButtonTextAndListener: Pair<Int, DialogInterface.OnClickListener?>?,
        cancelButtonTextAndListener: Pair<Int, DialogInterface.OnClickListener?>?,
        cancelable: Boolean,
    ): Dialog {
        val builder = AlertDialog.Builder(activity)
            .setMessage(messageResId)
            .setCancelable(cancelable)
        okButtonTextAndListener?.let { builder.setPositiveButton(it.first, it.second) }
        cancelButtonTextAndListener?.let { builder.setNegativeButton(it.first, it.second) }
        return builder.create()
    }
}

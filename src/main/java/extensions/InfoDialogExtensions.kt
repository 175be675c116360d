package extensions

import androidx.fragment.app.FragmentManager
import infodialog.InfoDialog

/**
 * Prepares this info dialog under [tag] in the default style, closable by a tap outside when
 * [autoCancel] is true; the caller sets the texts and then shows it under the same tag.
 */
fun InfoDialog.showDialog(manager: FragmentManager, tag: String, autoCancel: Boolean): InfoDialog =
    show2(manager, tag).also {
        InfoDialog.putDefaultStyle(it)
        it.setAutoCancel(autoCancel)
    }

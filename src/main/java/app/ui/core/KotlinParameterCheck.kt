package app.ui.core

import dialogs.findOrCreateDialog
import infodialog.InfoDialog
import androidx.fragment.app.FragmentManager

object KotlinParameterCheck {
    /**
     * The info dialog already shown under tag, or dialog prepared in the default style
     * (dialogs.findOrCreateDialog).
     */
    @JvmStatic
    fun replaceExisting(dialog: InfoDialog, manager: FragmentManager, tag: String, autoCancel: Boolean): InfoDialog =
        findOrCreateDialog(dialog, manager, tag, autoCancel)
}

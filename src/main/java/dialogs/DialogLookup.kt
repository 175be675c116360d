package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import infodialog.InfoDialog

/**
 * The dialog already shown under tag, or dialog prepared in the default style (closable by a tap
 * outside when autoCancel is set); the caller then sets the texts and shows it under tag.
 */
@Suppress("UNCHECKED_CAST")
fun <T : DialogFragment> findOrCreateDialog(dialog: T, manager: FragmentManager, tag: String, autoCancel: Boolean): T {
    val existing = manager.findFragmentByTag(tag)
    if (existing != null && existing.javaClass == dialog.javaClass) {
        return existing as T
    }
    if (dialog is InfoDialog) {
        dialog.show2(manager, tag)
        InfoDialog.putDefaultStyle(dialog)
        dialog.setAutoCancel(autoCancel)
    }
    return dialog
}

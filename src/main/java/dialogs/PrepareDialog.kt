package dialogs

import androidx.fragment.app.FragmentManager
import infodialog.InfoDialog

/**
 * The dialog already shown under [tag], or [dialog] shown under it (findOrCreateDialog), for
 * the callers that set its texts afterwards.
 */
fun <T : InfoDialog> prepareDialog(dialog: T, manager: FragmentManager, tag: String, autoCancel: Boolean): T =
    findOrCreateDialog(dialog, manager, tag, autoCancel)

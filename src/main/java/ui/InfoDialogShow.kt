package ui

import androidx.fragment.app.FragmentManager
import infodialog.InfoDialog
import extensions.showDialog as show

/** Shows the dialog under [tag] (extensions.showDialog), under the name the trips screens import. */
fun InfoDialog.showDialog(manager: FragmentManager, tag: String, autoCancel: Boolean): InfoDialog = show(manager, tag, autoCancel)

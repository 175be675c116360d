package app.contacts

import android.os.Bundle
import app.ui.navigation.DialogHelper
import infodialog.InfoDialog

/**
 * An info dialog with message and an OK button, without a title; cancelable lets a tap outside
 * close it.
 */
fun DialogHelper.showInfoDialog(message: String, cancelable: Boolean) {
    DialogHelper.showMessageDialog(this, message, null, cancelable, 2 or 4)
}

/**
 * The button an info dialog result reports ("FIRST_BTN", "SECOND_BTN", ...).
 */
fun InfoDialog.DEFAULT_STYLE.getClickedButton(result: Bundle): String? = getResultType(result)

package app.carbonfootprint

import app.ui.navigation.DialogHelper
import ct.utils.strings.StringRef
import errors.ErrorStatus

/*
 * Calls the carbon footprint's handlers make on shared classes, under the names they use.
 */

/** An information dialog with [title] over [body]. */
fun DialogHelper.showInfoDialog(title: String, body: String) {
    showInfoDialog(if (title.isEmpty()) body else "$title\n\n$body")
}

/** The message of a failed load. */
fun ErrorStatus.get(): StringRef = errorMessage

package common

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.syleno.mantelematics.R

/**
 * Builds, without showing, an alert with the message [messageRes] and two buttons, each a label
 * and its action. [buttonStyle] 1 uses the app's alert-dialog theme, any other value the
 * platform default.
 */
fun createAlertDialog(
    context: Context,
    @StringRes messageRes: Int,
    positive: Pair<Int, () -> Unit>,
    negative: Pair<Int, () -> Unit>,
    cancelable: Boolean,
    buttonStyle: Int,
): AlertDialog {
    val builder = if (buttonStyle == 1) AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
    else AlertDialog.Builder(context)
    return builder
        .setMessage(messageRes)
        .setPositiveButton(positive.first) { _, _ -> positive.second() }
        .setNegativeButton(negative.first) { _, _ -> negative.second() }
        .setCancelable(cancelable)
        .create()
}

package util

import android.view.View
import androidx.annotation.StringRes
import ct.utils.strings.StringRef

/** A string resource as a StringRef, with an optional format argument. */
fun localizedString(@StringRes res: Int, arg: Any?): StringRef = StringRef(res, null, null, arg)

/** Runs [action] on a click of this view. */
fun View.setOnClick(action: () -> Any?) {
    setOnClickListener { action() }
}

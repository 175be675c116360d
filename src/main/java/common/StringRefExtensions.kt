package common

import androidx.annotation.StringRes
import ct.utils.strings.StringRef

/** This string resource as a StringRef (resolved when shown). */
fun @receiver:StringRes Int.stringRef(): StringRef = StringRef(this)

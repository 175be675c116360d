package texts

import androidx.annotation.StringRes
import ct.utils.strings.StringRef

/** A reference to a string resource, formatted with [arg] when one is given. */
fun stringRef(@StringRes id: Int, arg: Any?): StringRef = StringRef(id, null, null, arg)

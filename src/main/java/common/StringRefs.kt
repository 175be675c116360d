package common

import androidx.annotation.StringRes
import ct.utils.strings.StringRef

/** A StringRef holding plain [text]. */
fun stringRefOf(text: String): StringRef = StringRef(null, text)

/** A StringRef to the string resource [res], formatted with [args1] when it is not null. */
fun stringRefOfRes(@StringRes res: Int, args1: Any?): StringRef = StringRef(res, null, null, args1)

/** The same as stringRefOf, under the name BaseActivity2 uses. */
fun textStringRef(text: String): StringRef = stringRefOf(text)

/** The same as stringRefOfRes, under the name BaseActivity2 uses. */
fun resStringRef(@StringRes res: Int, args1: Any?): StringRef = stringRefOfRes(res, args1)

/** A StringRef to this string resource (`R.string.x.stringRef()`). */
fun @receiver:StringRes Int.stringRef(): StringRef = StringRef(this)

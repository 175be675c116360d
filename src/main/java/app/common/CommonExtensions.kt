package app.common

import android.content.res.Resources
import androidx.annotation.StringRes
import ct.utils.strings.StringRef
import kotlin.math.roundToInt

/** Density-independent pixels to pixels, with the system display's density. */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Hands this exception to [ErrorLogger]. */
fun Throwable.logException(): Unit = ErrorLogger.logException(this)

/** A string resource as a [StringRef], with an optional format argument. */
fun @receiver:StringRes Int.toStringRef(arg: Any? = null): StringRef = StringRef(this, null, null, arg)

/** Literal text as a [StringRef]. */
fun String.toStringRef(): StringRef = StringRef(null, this)

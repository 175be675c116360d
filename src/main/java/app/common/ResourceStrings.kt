package app.common

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import ct.utils.strings.StringRef

/**
 * Builds [StringRef]s, which are resolved against the resources only when shown.
 */
object ResourceStrings {
    /** A string resource, with an optional format argument. */
    @JvmStatic
    @JvmOverloads
    fun fromResource(@StringRes id: Int, arg: Any? = null): StringRef = StringRef(id, null, null, arg)

    @JvmStatic
    @JvmOverloads
    fun getStringRef(@StringRes id: Int, arg: Any? = null): StringRef = fromResource(id, arg)

    @JvmStatic
    @JvmOverloads
    fun getString(@StringRes id: Int, arg: Any? = null): StringRef = fromResource(id, arg)

    @JvmStatic
    fun formatString(@StringRes id: Int, arg: Any?): StringRef = fromResource(id, arg)

    /** A plural resource; the quantity picks the form and is its first format argument. */
    @JvmStatic
    fun formatPlural(@PluralsRes id: Int, arg: Any?, quantity: Int): StringRef =
        StringRef(id, null, quantity, arg)

    /** Literal text. */
    @JvmStatic
    fun stringRef(text: String): StringRef = StringRef(null, text)

    @JvmStatic
    fun fromRaw(text: String): StringRef = stringRef(text)

    @JvmStatic
    fun toStringRef(text: String): StringRef = stringRef(text)

    @JvmStatic
    fun fromText(text: String): StringRef = stringRef(text)

    @JvmStatic
    @JvmOverloads
    fun fromRes(@StringRes id: Int, arg: Any? = null): StringRef = fromResource(id, arg)

    /** (signin) A StringRef holding text as it is. */
    @JvmStatic
    fun fromString(text: String): StringRef = stringRef(text)

    /** (signin) The font resource fontRes, or null when it cannot be loaded. */
    @JvmStatic
    fun getFont(context: android.content.Context, fontRes: Int): android.graphics.Typeface? =
        androidx.core.content.res.ResourcesCompat.getFont(context, fontRes)
}

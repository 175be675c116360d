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

    /** A StringRef holding text as it is. */
    @JvmStatic
    fun fromString(text: String): StringRef = stringRef(text)

    /** A string resource (the carbon footprint's state handler). */
    @JvmStatic
    fun string(@StringRes id: Int, arg: Any?): StringRef = fromResource(id, arg)

    /** A plural resource; the quantity picks the form and is its first format argument. */
    @JvmStatic
    fun plurals(@PluralsRes id: Int, arg: Any?, quantity: Int): StringRef = formatPlural(id, arg, quantity)

    /** Literal text. */
    @JvmStatic
    fun raw(text: String): StringRef = stringRef(text)

    /**
     * Shows [view] again; [animation] is not used. (The carbon footprint's state handler shows
     * the content views its loading state hid.)
     */
    @JvmStatic
    fun applyToView(view: android.view.View, animation: Any?) {
        view.visibility = android.view.View.VISIBLE
    }

    /** A string resource with its format argument (the logbook start screen's binding calls this form). */
    @JvmStatic
    fun stringRef(@StringRes id: Int, arg: Any?): StringRef = fromResource(id, arg)
}

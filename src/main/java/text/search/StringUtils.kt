package text.search

/**
 * Text helpers in the form the app calls them.
 */
object StringUtils {
    /**
     * Whether text contains other; a null text contains nothing.
     */
    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)

    /** Whether text contains query, optionally ignoring case: the vehicle search's match. */
    @JvmStatic
    fun textMatches(text: CharSequence, query: CharSequence, ignoreCase: Boolean): Boolean = text.contains(query, ignoreCase)

    /** Whether text is empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** [text] with [oldValue] replaced by [newValue] everywhere. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)

    /**
     * A report value that is not a number, as it is shown: the text itself (its [separator]
     * kept), or [fallback] when it is empty.
     */
    @JvmStatic
    fun replaceChar(text: String, separator: Char, fallback: String): String = text.ifEmpty { fallback }

    /** Whether [a] equals [b], optionally ignoring case; two nulls are equal. */
    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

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

    /** (ft) Whether text contains query, optionally ignoring case: the vehicle search's match. */
    @JvmStatic
    fun textMatches(text: CharSequence, query: CharSequence, ignoreCase: Boolean): Boolean = text.contains(query, ignoreCase)

    /** (ft) Whether text is empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

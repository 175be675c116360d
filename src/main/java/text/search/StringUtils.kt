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
}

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

    /**
     * A report value that is not a number, as it is shown: the text itself (its [separator]
     * kept), or [fallback] when it is empty.
     */
    @JvmStatic
    fun replaceChar(text: String, separator: Char, fallback: String): String = text.ifEmpty { fallback }
}

package text.search

/**
 * Lenient number parsing: text that is not a number gives null instead of an exception.
 */
object NumberParser {
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.trim().toLongOrNull()

    @JvmStatic
    fun parseLongOrNull(text: String?): Long? = text?.trim()?.toLongOrNull()

    @JvmStatic
    fun parseNumberOrNull(text: String?): Double? = text?.trim()?.toDoubleOrNull()
}

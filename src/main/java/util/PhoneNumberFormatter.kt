package util

/**
 * Shapes a stored phone number for display: blanks are dropped, and null reads as empty.
 */
object PhoneNumberFormatter {
    @JvmStatic
    fun format(number: String?): String = number.orEmpty().filterNot { it.isWhitespace() }
}

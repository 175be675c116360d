package app.common

/**
 * Text helpers.
 */
object ValueFormatter {
    /** A report value as text: "" for none, else its text. */
    @JvmStatic
    fun format(value: Any?): CharSequence = value?.toString() ?: ""
}

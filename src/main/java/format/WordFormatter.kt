package format

/** Formats one word of a screen title: its first letter upper case, the rest as given. */
object WordFormatter : (CharSequence) -> CharSequence {
    override fun invoke(word: CharSequence): CharSequence =
        word.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
}

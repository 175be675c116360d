package compose

/**
 * Hash and text helpers in the form the app calls them.
 */
object ComposeChecks {
    /**
     * Adds text's hash to hash and multiplies by factor, as a data class hashCode does for one
     * field: (hash + text.hashCode()) * factor.
     */
    @JvmStatic
    fun mixStringHash(text: String, hash: Int, factor: Int): Int = (hash + text.hashCode()) * factor

    /**
     * (the licence upload actions' hashCode) Adds value to hash, multiplies by factor and adds
     * extra: (hash + value) * factor + extra.
     */
    @JvmStatic
    fun mixHash(hash: Int, value: Int, factor: Int, extra: Int): Int = (hash + value) * factor + extra
}

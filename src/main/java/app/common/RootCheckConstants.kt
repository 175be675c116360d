package app.common

/**
 * The lists the splash's root checks walk. They are RootBeer's own (com.scottyab.rootbeer.Const,
 * which the library keeps package-private), read once from the library so both stay the same.
 */
object RootCheckConstants {
    private val constClass: Class<*> = Class.forName("com.scottyab.rootbeer.Const")

    @Suppress("UNCHECKED_CAST")
    private fun constArray(name: String): Array<String> =
        constClass.getDeclaredField(name).apply { isAccessible = true }.get(null) as Array<String>

    /** Mount points that must not be mounted read-write. */
    val readOnlyPaths: Array<String> = constArray("pathsThatShouldNotBeWritable")

    /**
     * The folders searched for su binaries, each ending in "/": RootBeer's fixed list plus every
     * entry of this process's PATH.
     */
    @Suppress("UNCHECKED_CAST")
    fun binaryPaths(): Array<String> =
        constClass.getDeclaredMethod("getPaths").apply { isAccessible = true }.invoke(null) as Array<String>
}

package app.lambdas

/**
 * Shared do-nothing callbacks used as defaults.
 */
object SharedLambdas {
    /** The click listener of a row bound without one: ignores every click. */
    @JvmField
    val defaultBindListener: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }
}

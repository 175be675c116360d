package app.network.call

/**
 *  Invokes [block] and returns its result.
 */
internal suspend inline fun <T> suspendInvoke(block: suspend () -> T): T {
    // Exceptions from block propagate unchanged; nothing is caught, mapped or tracked.
    return block()
}

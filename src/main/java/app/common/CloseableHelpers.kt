package app.common

import java.io.Closeable

/**
 * Closing helpers for try/finally blocks written out by hand.
 */
object CloseableHelpers {
    /**
     * Closes [closeable] (if any). When [cause] is set, a failure to close is added to it as a
     * suppressed exception instead of replacing it.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

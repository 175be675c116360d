package app.common

import com.scottyab.rootbeer.util.QLog

/**
 * Logs the root checks' findings through RootBeer's logger.
 */
object RootLogger {
    fun verbose(message: String) {
        QLog.v(message)
    }

    fun error(message: String) {
        QLog.e(message)
    }
}

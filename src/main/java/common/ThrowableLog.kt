package common

import app.common.ErrorLogger

/** Logs the throwable through the app's error logger (callers write `e.log()` after a caught failure). */
fun Throwable.log() {
    ErrorLogger.log(this)
}

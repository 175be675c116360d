package app.logging

/**
 * The debug log the reports screen writes to before it loads a report. This build writes no debug
 * log: both calls do nothing.
 */
object DebugLog {
    /** Logs [args] (nothing in this build). */
    @JvmStatic
    fun log(args: Array<Any>) {
    }

    /** Ends the log entry (nothing in this build). */
    @JvmStatic
    fun end() {
    }
}

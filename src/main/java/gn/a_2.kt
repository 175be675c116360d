package gn

/**
 * The debug log the reports screen writes to before it loads a report (the shrunk name of the
 * app's logger). This build writes no debug log: both calls do nothing.
 */
object a_2 {
    /** Logs [args] (nothing in this build). */
    @JvmStatic
    fun a(args: Array<Any>) {
    }

    /** Ends the log entry (nothing in this build). */
    @JvmStatic
    fun a() {
    }
}

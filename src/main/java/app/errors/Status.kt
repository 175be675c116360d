package app.errors

/** The ErrorStatus codes the trips list checks: FAILED (3) and EMPTY (4, no trips). */
object Status {
    const val LOADING = 1
    const val FAILED = 3
    const val EMPTY = 4
}

package app.errors

/** A list's load state row under the name the trips list uses (errors.ErrorStatus). */
typealias NetworkState = errors.ErrorStatus

/** The ErrorStatus codes the trips list checks: FAILED (3) and EMPTY (4, no trips). */
object Status {
    const val LOADING = 1
    const val FAILED = 3
    const val EMPTY = 4
}

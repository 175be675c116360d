package errors

/** The ErrorStatus codes the picker checks: FAILURE is a failed load (3). */
object Status {
    const val LOADING = 1
    const val FAILURE = 3
    const val EMPTY = 4
}

package errors

/** The ErrorStatus status codes: LOADING while loading, FAILURE a failed load, EMPTY a load that found nothing. */
object Status {
    const val LOADING = 1
    const val FAILURE = 3
    const val EMPTY = 4
}

package errors

/**
 * The status codes an ErrorStatus row carries: 1 while loading, 3 for a failed load (its error
 * gives the message), 4 for a load that found nothing.
 */
object ResultKind {
    const val LOADING = 1
    const val UNEXPECTED = 3
    const val E_NONE = 3
    const val E_HTTP_NOT_FOUND = 4
}

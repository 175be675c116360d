package app.coroutines

/** The feed archive's name for the shared request failure handler (hide progress, send error). */
typealias RequestExceptionHandler = app.country.select.ErrorHandlerElement

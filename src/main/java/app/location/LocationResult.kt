package app.location

/**
 * The outcome of the booking screens' location permission request: granted for the whole app
 * (ALWAYS) or while in use (WHILE_IN_USE), or denied.
 */
enum class LocationResult {
    ALWAYS,
    WHILE_IN_USE,
    DENIED
}

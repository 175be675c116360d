package permissions

/**
 * What the location set-up found: Play services present (SERVICES_OK) or missing (the user may
 * be able to install them: RESOLVABLE_MISSING_SERVICES), and the location permission granted in
 * the foreground or background, or denied.
 */
enum class LocationPermissionResult {
    SERVICES_OK,
    MISSING_SERVICES,
    RESOLVABLE_MISSING_SERVICES,
    FOREGROUND,
    BACKGROUND,
    DENIED
}

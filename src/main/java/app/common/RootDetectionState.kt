package app.common

/**
 * Set by the splash when it was opened from an alerts notification, so that Home opens the
 * alerts screen once and clears it.
 */
object RootDetectionState {
    @JvmStatic
    var pendingAlertsNavigation: Boolean = false
}

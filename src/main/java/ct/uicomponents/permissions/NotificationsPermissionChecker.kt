package ct.uicomponents.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for the notification permission (Android 13 and later) for fragment. A denial is recorded
 * through setLastRationaleTime; getLastRationaleTime gives the time of the last one. Must be made
 * while the fragment is being created.
 */
class NotificationsPermissionChecker(
    @JvmField val fragment: Fragment,
    getLastRationaleTime: () -> Long,
    setLastRationaleTime: () -> Unit,
) {
    /** Tag of the dialog that points the user to the app's settings after a denial. */
    @JvmField
    val dialogTag = "NOTIFICATIONS_PERMISSION_DIALOG"

    /** Shows that dialog on the next denial whatever the interval. */
    @JvmField
    var forceShow = false

    /** When the last denial was recorded (0 when never). */
    @JvmField
    var lastShownAt: Long = getLastRationaleTime()

    /** How long after a denial the dialog may show again: one day. */
    @JvmField
    val intervalProvider: () -> Long = { 24L * 60 * 60 * 1000 }

    @JvmField
    val onDenied: () -> Unit = {
        setLastRationaleTime()
        lastShownAt = getLastRationaleTime()
    }

    /** Set when the permission request was started. */
    @JvmField
    var permissionRequested = false

    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            permissionRequested = false
            if (!granted) {
                onDenied()
            }
        }
}

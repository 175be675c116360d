package ct.platform_services.location

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

/**
 * Dismissal of the Play-services error dialog: the screen stays open and works on without the
 * fused location (the location is then taken from the platform's last known fix).
 */
class DismissListener(private val activity: FragmentActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.window?.decorView?.requestFocus()
    }
}

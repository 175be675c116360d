/*
 * Wraps receiver registration and foreground service start in static methods callable from Java as
 * plain static calls.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler

object ReceiverCompat {
    @JvmStatic
    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        broadcastPermission: String?,
        handler: Handler?,
        flags: Int,
    ): Intent? {
        // A not-exported receiver without a permission is guarded by the app's own dynamic receiver permission
        return if (flags and Context.RECEIVER_NOT_EXPORTED != 0 &&
            broadcastPermission == null
        ) {
            // For example a package app.x needs app.x.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION
            // granted, or registration throws.
            val name = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                throw RuntimeException(
                    "Permission $name is required by your application to receive broadcasts, please add it to your manifest"
                )
            }
            // This branch registers without flags, relying on the permission instead.
            context.registerReceiver(receiver, filter, name, handler)
        } else {
            // Only bit 0 of flags is passed on; for example a flags value of 3 is registered as 1.
            context.registerReceiver(receiver, filter, broadcastPermission, handler, flags and 0x1)
        }
    }

    @JvmStatic
    fun startForegroundServiceCompat(context: Context, intent: Intent): ComponentName? {
        // Returns the started service's component as the platform call reports it.
        return context.startForegroundService(intent)
    }
}

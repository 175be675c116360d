/*
 * Tells whether the system's active network is connected; with no connectivity service or no
 * active network the answer is false.
 */
package util

import android.content.Context
import android.net.ConnectivityManager

object ClickDebouncer {
    /**
     * True when the active network is connected.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}

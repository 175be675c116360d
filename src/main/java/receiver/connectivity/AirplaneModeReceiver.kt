package receiver.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.receiver.ReceiverCompat
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Watches airplane mode, the active network and the wifi state. "Available" means a connected
 * network while airplane mode is off.
 */
class AirplaneModeReceiver : BroadcastReceiver() {

    companion object {
        /**
         * A change of availability, for the connectivity message. Null once the message was shown.
         * A new one is made for each application [register] is called with (one in the app's
         * lifetime), so activities of an earlier application instance don't take its messages.
         */
        @JvmStatic
        var airplaneModeData = MutableLiveData<Boolean?>()
            private set

        /**
         * The current availability; it has no value before the first broadcast.
         */
        @JvmStatic
        val airplanemodeState = MutableLiveData<Boolean>()

        /**
         * The last wifi state (WifiManager.WIFI_STATE_*).
         */
        @JvmStatic
        val observeAirplaneMode = MutableLiveData<Int>()

        /**
         * The current availability; it counts as available until a broadcast says otherwise.
         */
        @JvmStatic
        val airplaneModeFlow = MutableStateFlow(true)

        private var lastAvailable: Boolean? = null

        private var registered: Pair<Context, AirplaneModeReceiver>? = null

        /**
         * Registers one receiver for the application's lifetime; later calls return the same one.
         */
        @JvmStatic
        fun register(context: Context): AirplaneModeReceiver {
            registered?.takeIf { it.first === context.applicationContext }?.let { return it.second }
            val filter = IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            val receiver = AirplaneModeReceiver()
            airplaneModeData = MutableLiveData()
            lastAvailable = null
            ReceiverCompat.registerReceiverCompat(
                context.applicationContext, receiver, filter, null, null, Context.RECEIVER_EXPORTED
            )
            registered = context.applicationContext to receiver
            return receiver
        }

        @JvmStatic
        fun isAvailable(context: Context): Boolean {
            val airplaneOn = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            @Suppress("DEPRECATION")
            val connected = manager?.activeNetworkInfo?.isConnected == true
            return !airplaneOn && connected
        }
    }

    /**
     * The message LiveData gets a value only when availability changes, or when the first
     * broadcast already finds it unavailable.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            observeAirplaneMode.value =
                intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
            return
        }
        val available = isAvailable(context)
        val previous = lastAvailable
        lastAvailable = available
        airplanemodeState.value = available
        airplaneModeFlow.value = available
        if (previous != available && (previous != null || !available)) {
            airplaneModeData.value = available
        }
    }
}

/*
 * Tracks network connectivity through the system CONNECTIVITY_CHANGE broadcast. On each matching
 * broadcast it logs the event and recomputes the active network state from ConnectivityManager.
 * currentState runs the same computation on demand, so polled values and broadcast-driven values
 * agree.
 */
package connectivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.bridge.MultiTaskHolder
import app.work.constraints.WorkLogger

class NetworkConnectivityReceiver(context: Context, holder: MultiTaskHolder) : BaseConnectivityReceiver(context, holder) {

    /**
     * Obtained once from the base class's appContext and then reused for every state read.
     */
    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun currentState(): Any = NetworkStateUtils.getActiveNetworkState(connectivityManager)

    override fun createIntentFilter(): IntentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")

    override fun onBroadcastReceived(intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            WorkLogger.instance().log(NetworkStateUtils.TAG, "Network broadcast received")
            updateState(NetworkStateUtils.getActiveNetworkState(connectivityManager))
        }
    }
}

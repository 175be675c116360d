/*
 * Turns connectivity broadcasts into two shared LiveData flags. register attaches one receiver to
 * the application context. On each broadcast, a lost connection sets both flags false, and the
 * first connected broadcast after a loss sets both true. The state flag starts true; the change
 * flag starts unset, so its observers get nothing before the first loss.
 */
package com.syleno.enduser.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import app.receiver.ReceiverCompat
import util.ClickDebouncer

class ConnectionChangedReceiver : BroadcastReceiver() {
    companion object {
        private var connectionChangeLive = MutableLiveData<Boolean>()
        private var connectionStateLive = MutableLiveData<Boolean>(true)
        fun getConnectionStateLive(): MutableLiveData<Boolean> = connectionStateLive
        fun getConnectionChangeLive(): MutableLiveData<Boolean> = connectionChangeLive

        private var registeredWith: Context? = null

        /** Registers one receiver for the application's lifetime (BaseActivity calls it); later calls do nothing. */
        fun register(context: Context) {
            // Identity check on the application context, so repeat calls from any activity return
            // here.
            if (registeredWith === context.applicationContext) return
            registeredWith = context.applicationContext
            @Suppress("DEPRECATION")
            ReceiverCompat.registerReceiverCompat(context.applicationContext, ConnectionChangedReceiver(),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), null, null, Context.RECEIVER_EXPORTED)
        }
    }

    /**
     * Starts false, so connected broadcasts before any loss leave both flags untouched.
     */
    private var wasOffline = false

    override fun onReceive(context: Context, intent: Intent) {
        if (ClickDebouncer.isConnected(context)) {
            if (wasOffline) {
                wasOffline = false
                connectionChangeLive.value = true
                connectionStateLive.value = true
            }
        } else {
            wasOffline = true
            connectionChangeLive.value = false
            connectionStateLive.value = false
        }
    }
}

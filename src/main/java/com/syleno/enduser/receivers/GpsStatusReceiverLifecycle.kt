/*
 * Binds a location-provider receiver to a lifecycle. onCreate registers it for provider-change
 * broadcasts and seeds the shared location-enabled value from the current state. onDestroy
 * unregisters it, and the other callbacks do nothing.
 */
package com.syleno.enduser.receivers

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import common.LocationStatus
import logging.Logger
import receiver.connectivity.LocationProvidersReceiver

class GpsStatusReceiverLifecycle(val context: Context, val locationReceiver: LocationProvidersReceiver) :
    DefaultLifecycleObserver {

    val shouldCheckLocation = true
    override fun onCreate(owner: LifecycleOwner) {
        val locationIntentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // A second action on the same filter, so either broadcast reaches the receiver.
        locationIntentFilter.addAction("android.intent.action.PROVIDER_CHANGED")
        context.registerReceiver(locationReceiver, locationIntentFilter)
        Logger.log()
        if (shouldCheckLocation) {
            // Seeds the current state, because broadcasts arrive only on later changes.
            LocationProvidersReceiver.locationEnabledData.value = LocationStatus.isLocationEnabled(context)
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Pairs with the registration made in onCreate.
        context.unregisterReceiver(locationReceiver)
        Logger.log()
    }
}

package receiver.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import common.LocationStatus
import javax.inject.Inject

/**
 * Publishes whether location is enabled whenever the location providers change.
 */
class LocationProvidersReceiver @Inject constructor() : BroadcastReceiver() {

    companion object {
        /**
         * Whether location is enabled; seeded when the receiver is registered.
         */
        @JvmStatic
        val locationEnabledData = MutableLiveData<Boolean>()

        /**
         * Gets a value on every providers-changed broadcast.
         */
        @JvmStatic
        val providersChanged = MutableLiveData<Boolean>()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION ||
            intent.action == "android.intent.action.PROVIDER_CHANGED"
        ) {
            val enabled = LocationStatus.isLocationEnabled(context)
            locationEnabledData.value = enabled
            providersChanged.value = enabled
        }
    }
}

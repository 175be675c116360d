/*
 * Tells whether the device can give a location, from the location service's GPS and network
 * providers.
 */
package common

import android.content.Context
import android.location.LocationManager

object LocationStatus {
    /**
     * True when GPS or the network provider is enabled.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        // Without a location service, location counts as off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

package com.syleno.enduser.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The device's location for the happy-button requests: the last known fix at once, then updates
 * while location is on and the permission is granted.
 */
class GpsTracker private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val mutableLocation = MutableLiveData<Location?>()
    private var listening = false

    val locationLiveData: LiveData<Location?> = mutableLocation

    private val listener = LocationListener { location -> mutableLocation.postValue(location) }

    /**
     * Starts the location updates when the permission is granted and a provider is on; the last
     * known fix, if any, is published at once. [parentFragment] is the screen asking.
     */
    @SuppressLint("MissingPermission")
    fun ensureLocationEnabled(parentFragment: Fragment? = null) {
        val granted = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return
        val providers = locationManager.getProviders(true)
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { mutableLocation.postValue(it) }
        if (!listening && providers.isNotEmpty()) {
            listening = true
            locationManager.requestLocationUpdates(providers.first(), 10_000L, 10f, listener, Looper.getMainLooper())
        }
    }

    companion object {
        @Volatile
        private var instance: GpsTracker? = null

        @JvmStatic
        fun getInstance(activity: AppCompatActivity): GpsTracker =
            instance ?: synchronized(this) { instance ?: GpsTracker(activity).also { instance = it } }
    }
}

package ct.platform_services.location

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bc.GoogleApiAvailability
import ed.LocationListener
import ed.LocationRequestBuilder
import rh.LocationPermissionResult
import sh.DismissListener
import zc.LocationClient

/**
 * Reports location readiness or a services problem through the callbacks. Must be registered as a
 * lifecycle observer so onCreate sets up the client.
 */
class LocationManager(var context: Context? = null,
    var readyCallback : ((availability : LocationPermissionResult) -> Unit)? = {},
    var errorCallback : ((availability : LocationPermissionResult) -> Unit)? = {}
) : DefaultLifecycleObserver {

    private var locationClient : LocationClient? = null
    // Asks for updates every 5000 ms and accepts them as often as every 2500 ms.
    private val locationRequest = LocationRequestBuilder(5000).apply {
        setMinUpdateIntervalMillis(2500)
    }.build()
    // Assigned only when services are available. Every read sits in arguments of a
    // locationClient?. call, so it is never read while the client is null.
    private lateinit var serviceLocationCallback: LocationListener
    private var tracking = false

    // Shows nothing without a context or when no dialog is returned for the current status.
    fun showErrorDialog(activity: FragmentActivity) {
        context?.let {
            GoogleApiAvailability.instance.apply {
                getErrorDialog(activity, getApkAvailability(it), -9999, null)?.apply {
                    setOnDismissListener(DismissListener(activity))
                    show()
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // 0 means the services are available; without a context 8 is reported
        val availability = context?.let { GoogleApiAvailability.instance.getApkAvailability(it) } ?: 8
        val permissionResult = when {
            availability != 0 -> when {
                GoogleApiAvailability.instance.isUserResolvableError(availability) -> LocationPermissionResult.RESOLVABLE_MISSING_SERVICES
                else -> LocationPermissionResult.MISSING_SERVICES
            }
            else -> LocationPermissionResult.SERVICES_OK
        }

        if (permissionResult == LocationPermissionResult.SERVICES_OK) {
            locationClient = context?.let { LocationClient(it) }
            // Only a non-empty location batch signals readiness.
            serviceLocationCallback = LocationListener {
                if (it.isNotEmpty()) {
                    readyCallback?.invoke(LocationPermissionResult.SERVICES_OK)
                }
            }
        } else {
            errorCallback?.invoke(permissionResult)
        }
    }

    // Requests or removes updates only when the state changes, so repeated calls do not register
    // the listener twice.
    fun setRequestingLocation(enabled : Boolean) {
        if (tracking != enabled) {
            tracking = enabled
            when {
                enabled -> {
                    locationClient?.requestLocationUpdates(locationRequest, serviceLocationCallback, Looper.getMainLooper())
                }
                else -> {
                    removeLocationListener()
                }
            }
        }
        tracking = enabled
    }

    fun removeLocationListener() {
        locationClient?.removeLocationUpdates(serviceLocationCallback)
    }

    // Drops the context and callbacks so this observer holds no references after destruction.
    override fun onDestroy(owner: LifecycleOwner) {
        removeLocationListener()
        context = null
        readyCallback = null
        errorCallback = null
        locationClient = null
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    // Restores the updates that onStop removed when tracking is still on.
    override fun onStart(owner: LifecycleOwner) {
        if (tracking) {
            locationClient?.requestLocationUpdates(locationRequest, serviceLocationCallback, Looper.getMainLooper())
        }
    }

    // Leaves tracking unchanged so onStart can resume.
    override fun onStop(owner: LifecycleOwner) {
        removeLocationListener()
    }

}

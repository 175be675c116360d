/*
 * Wraps the fused location provider in a lifecycle observer: onCreate checks Play services,
 * reports failure through errorCallback, and otherwise creates the client and a listener that
 * forwards each fix to locationCallback and then calls readyCallback. The tracking flag is shared
 * by setRequestingLocation, onStart and onStop, so updates that were on resume at the next start.
 * serviceLocationCallback is lateinit and is only read behind a non-null locationClient, and both
 * are assigned together in onCreate. requestLocation gives a single fix, falling back to the
 * platform location service when no fused client exists.
 */
package ct.platform_services.location

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import permissions.LocationPermissionResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationManager(var context: Context? = null,
    var readyCallback : ((availability : LocationPermissionResult) -> Unit)? = {},
    var errorCallback : ((availability : LocationPermissionResult) -> Unit)? = {}
) : DefaultLifecycleObserver {

    private var locationClient : FusedLocationProviderClient? = null
    // Updates are asked for every 5000 ms but may arrive as often as every 2500 ms when another
    // source supplies them sooner.
    private val locationRequest = LocationRequest.Builder(5000).apply {
        setMinUpdateIntervalMillis(2500)
    }.build()
    private lateinit var serviceLocationCallback: LocationListener
    // Whether the caller wants continuous updates; onStop leaves it unchanged, so onStart can
    // subscribe again.
    private var tracking = false

    fun showErrorDialog(activity: FragmentActivity) {
        context?.let {
            GoogleApiAvailability.getInstance().apply {
                // The status from isGooglePlayServicesAvailable picks the dialog, and -9999 is
                // passed as its request code; getErrorDialog returns null for a status with no
                // dialog, and then nothing is shown.
                getErrorDialog(activity, isGooglePlayServicesAvailable(it), -9999, null)?.apply {
                    setOnDismissListener(DismissListener(activity))
                    show()
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // 0 means the services are available; without a context 8 is reported
        val availability = context?.let { GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) } ?: 8
        // Any nonzero status, including the 8 used without a context, becomes
        // RESOLVABLE_MISSING_SERVICES if the user can resolve it, otherwise MISSING_SERVICES.
        val permissionResult = when {
            availability != 0 -> when {
                GoogleApiAvailability.getInstance().isUserResolvableError(availability) -> LocationPermissionResult.RESOLVABLE_MISSING_SERVICES
                else -> LocationPermissionResult.MISSING_SERVICES
            }
            else -> LocationPermissionResult.SERVICES_OK
        }

        if (permissionResult == LocationPermissionResult.SERVICES_OK) {
            // With a null context the client stays null, so later requests and removals do
            // nothing.
            locationClient = context?.let { LocationServices.getFusedLocationProviderClient(it) }
            // Each fix goes to locationCallback and signals readiness.
            serviceLocationCallback = LocationListener {
                locationCallback?.invoke(it)
                // readyCallback fires on every fix, not just the first, so it should tolerate
                // repeated calls.
                run {
                    readyCallback?.invoke(LocationPermissionResult.SERVICES_OK)
                }
            }
        } else {
            errorCallback?.invoke(permissionResult)
        }
    }

    fun setRequestingLocation(enabled : Boolean) {
        // Only a change of state touches the client, so calling twice with true doesn't register
        // the listener twice.
        if (tracking != enabled) {
            tracking = enabled
            when {
                enabled -> {
                    // Fixes are delivered on the main looper, so both callbacks run on the UI
                    // thread.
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
        // With no client the safe call skips evaluating the argument, so the lateinit listener is
        // not read before onCreate assigned it.
        locationClient?.removeLocationUpdates(serviceLocationCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        removeLocationListener()
        // Dropping these references lets the context and callbacks be collected; afterwards every
        // request through this object does nothing.
        context = null
        readyCallback = null
        errorCallback = null
        locationClient = null
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    // Subscribes again only when tracking was on before the stop.
    override fun onStart(owner: LifecycleOwner) {
        if (tracking) {
            locationClient?.requestLocationUpdates(locationRequest, serviceLocationCallback, Looper.getMainLooper())
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Removes updates while stopped but keeps tracking set, so onStart can restore them.
        removeLocationListener()
    }

    /** Receives each location fix (fused, or the platform's last known one when Play services are missing). */
    var locationCallback: ((Location) -> Unit)? = null

    /** Whether updates are requested; the same switch as [setRequestingLocation]. */
    var requestingLocation: Boolean
        get() = tracking
        // The renamed JVM setter keeps this property setter from clashing with the
        // setRequestingLocation(Boolean) function.
        @JvmName("changeRequestingLocation")
        set(value) = setRequestingLocation(value)

    /**
     * Asks for one fix now: the fused client's last location, or, without Play services, the
     * platform's most recent last-known location. Needs the location permission.
     */
    @android.annotation.SuppressLint("MissingPermission")
    fun requestLocation(activity: FragmentActivity) {
        // A local copy lets the null check smart-cast the mutable property.
        val client = locationClient
        if (client != null) {
            // lastLocation can succeed with null when no fix is cached; then only the continuous
            // updates started next deliver locations.
            client.lastLocation.addOnSuccessListener { location -> location?.let { locationCallback?.invoke(it) } }
            setRequestingLocation(true)
            return
        }
        // Fallback when onCreate found no Play services or had no context.
        val platform = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        try {
            // Takes the newest fix over enabled providers: with a GPS fix at time 1000 and a
            // network fix at time 1500, the network one is passed on; with no fixes nothing is
            // called.
            platform.getProviders(true)
                .mapNotNull { platform.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { locationCallback?.invoke(it) }
        } catch (e: SecurityException) {
            // Reading last-known locations without the permission throws SecurityException, which
            // is reported as DENIED.
            errorCallback?.invoke(LocationPermissionResult.DENIED)
        }
    }
}

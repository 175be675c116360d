package app.format

import android.view.View
import android.widget.TextView
import app.dates.parseDateWithOffset
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.lifecycle.LiveData
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding adapters of the Home layouts (fragment_home, home_bottom_sheet) and the geofence detail map.
 */
object AlphaBindingAdapters {

    private const val FADE_MS = 200L

    /**
     * The floating menu buttons: opaque and clickable while the menu is open ([fabMenuState] true or
     * unknown), faded out and not clickable while it is closed. [visibility], when given, is the button's
     * own View visibility (VISIBLE/GONE). [protectorVisibility] is the protector button's visibility; it
     * is applied by its own adapter and only read here so a change reruns the fade.
     */
    @JvmStatic
    fun applyAlphaVisibility(
        view: View,
        fabMenuState: StateFlow<*>?,
        protectorVisibility: LiveData<*>?,
        visibility: StateFlow<*>?,
    ) {
        (visibility?.value as? Int)?.let { view.visibility = it }
        val open = fabMenuState?.value as? Boolean ?: true
        view.isClickable = open
        view.isEnabled = open
        view.animate().cancel()
        view.animate().alpha(if (open) 1f else 0f).setDuration(FADE_MS).start()
    }

    /** Gives the map the view model's scope (its geofence and POI streams run in it). */
    @JvmStatic
    fun bindMapView(mapView: MapViewSyleno, setUpMapView: LiveData<*>?, scope: CoroutineScope?) {
        if (scope != null) mapView.viewModelScope(scope)
    }

    /** As [bindMapView], for the geofence/POI detail map. */
    @JvmStatic
    fun bindMapLoading(mapView: MapViewSyleno, loading: LiveData<*>?, scope: CoroutineScope?) {
        if (scope != null) mapView.viewModelScope(scope)
    }

    /** A feature's tile: full opacity when enabled (true or unknown), dimmed when disabled. */
    @JvmStatic
    fun bindAlpha(view: View, enabled: LiveData<*>?) {
        view.alpha = if (enabled?.value as? Boolean == false) 0.4f else 1f
    }

    /**
     * A backend event time ("yyyy-MM-dd HH:mm:ss+02") shown in the device's zone as "dd MMM yyyy, HH:mm";
     * text that isn't such a time is shown as it is (alert rows).
     */
    @JvmStatic
    fun setText(view: TextView, eventTs: String?) {
        view.text = formatEventTime(eventTs)
    }

    /** As [setText] (activity feed rows). */
    @JvmStatic
    fun setFormattedTimestamp(view: TextView, eventTs: String?) {
        view.text = formatEventTime(eventTs)
    }

    private fun formatEventTime(eventTs: String?): String? {
        if (eventTs.isNullOrBlank()) return eventTs
        val date = try {
            parseDateWithOffset(eventTs)
        } catch (e: Exception) {
            null
        } ?: return eventTs
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(date)
    }
}

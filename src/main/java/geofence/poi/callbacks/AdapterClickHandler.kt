/*
 * Serves as the item-click callback for the geofence and POI list. Each click pushes the clicked
 * map component to the hosting GeoFencesPoisActivity's mapComponentFlow.
 */
package geofence.poi.callbacks

import androidx.recyclerview.widget.RecyclerView

import com.syleno.enduser.data.map.MapComponent
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisActivity
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment

/**
 * Forwards a clicked map component to the hosting activity.
 */
class AdapterClickHandler(
    private val fragment: GeoFencesPoisFragment,
) : (RecyclerView.Adapter<*>, Int, MapComponent, MapComponentClickAction) -> Unit {
    /**
     * Only the item is used. If the fragment has no activity, or the activity is another type, the
     * safe cast yields null and the click is ignored.
     */
    override fun invoke(
        adapter: RecyclerView.Adapter<*>,
        index: Int,
        item: MapComponent,
        action: MapComponentClickAction,
    ) {
        (fragment.activity as? GeoFencesPoisActivity)?.mapComponentFlow?.tryEmit(item)
    }
}

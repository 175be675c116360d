package events

import app.base.StateFlows
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.PoiData
import kotlinx.coroutines.flow.Flow

/**
 * The geofences and POIs last loaded, as flows the list screen collects; the values are the ones
 * the maps share (app.base.StateFlows).
 */
object MapComponentEvents {
    val geofences: Flow<List<GeoFenceData>>
        get() = StateFlows.geoFences

    val pois: Flow<List<PoiData>>
        get() = StateFlows.pois
}

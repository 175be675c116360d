package ui.frame

import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.MapComponent
import com.syleno.enduser.data.map.PoiData

/**
 * The geofence/POI screens' orderings (the shrinker merged them), all by name, ignoring case:
 * 11 to 16 map components (the list rows), 17 and 19 geofences, 18 POIs.
 */
class FrameComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        11, 12, 13, 14, 15, 16 -> compareValues(
            (first as MapComponent).name.lowercase(),
            (second as MapComponent).name.lowercase()
        )
        17, 19 -> compareValues(
            (first as GeoFenceData).geofence_name?.lowercase(),
            (second as GeoFenceData).geofence_name?.lowercase()
        )
        18 -> compareValues(
            (first as PoiData).name?.lowercase(),
            (second as PoiData).name?.lowercase()
        )
        else -> throw IllegalArgumentException("FrameComparator kind $kind")
    }
}

package geofence.poi.callbacks

/**
 * (ft) The geofence/POI details screen as its bindings see it (GeoFencePoiDetailsBinding.poiDetails,
 * the bottom sheet's presenter): the fragment, which shares the shown item.
 */
interface GeoFencePoiDetails {
    /** Shares the shown geofence or POI (its name, address and map link). */
    fun share()
}

package geofence.poi.callbacks

/**
 * The geofence/POI details screen as its bindings see it (GeofencePoiDetailsBinding.poiDetails,
 * the item sheet's presenter): the fragment. The sheet's share and navigate buttons cast it back
 * to GeoFencePoiDetailsFragment.
 */
interface GeoFencePoiDetails

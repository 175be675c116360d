package geofence.poi.callbacks

/**
 * The geofence/POI list screen as its binding sees it (GeoFencesPoisBinding.adapter): the
 * fragment, which reloads the list on the refresh icon.
 */
interface GeoFencesAdapter

package geofences

import geofence.poi.callbacks.MapResultHandler

/**
 * The geofence screens' LiveData observers (the shrinker merged them); kind and receiver are those
 * of [MapResultHandler]: 0 geofence and 1 POI of the details fragment, 2 geofences, 3 POIs,
 * 4 filtered geofences and 5 filtered POIs of the list fragment.
 */
class EventObserverAction(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        MapResultHandler(kind, receiver).invoke(value)
    }
}

package geofence.poi.callbacks

import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment

/**
 * Opens the map type sheet of the given [fragment]; both kinds do the same.
 */
class MapTypeSheetOpener(
    private val kind: Int,
    private val fragment: GeoFencePoiDetailsFragment,
) : () -> Unit {
    /**
     * Both branches call the same show(), so any kind value opens the sheet.
     */
    private fun showSheet() {
        when (kind) {
            0 -> fragment.mapTypeSheetViewHandler.show()
            else -> fragment.mapTypeSheetViewHandler.show()
        }
    }

    override fun invoke() {
        showSheet()
    }
}

package geofence.poi.callbacks

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel

import ui.frame.FrameComparator

/**
 * Loads the geofences and publishes the first response's list sorted,
 * optionally showing a progress dialog meanwhile.
 */
class GeoFenceLoader(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val geoFencesViewModel: GeoFencesPoisViewModel,
) {
    suspend fun loadGeoFences() {
        if (showProgress) {
            baseViewModel.showProgressDialog()
        }
        val data = geoFencesViewModel.repository.fetchGeofences()
        // This checks the same flag, so the dialog is only hidden when this call showed it.
        if (showProgress) {
            baseViewModel.hideProgressDialog()
        }
        // Only the first response is used; a null or empty result leaves the current geofences
        // unchanged.
        data?.firstOrNull()?.let {
            geoFencesViewModel.mutableGeoFences.value = it.geoFenceList.sortedWith(FrameComparator(19))
        }
    }
}

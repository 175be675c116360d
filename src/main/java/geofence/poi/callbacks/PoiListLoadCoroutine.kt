package geofence.poi.callbacks

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.frame.FrameComparator

/**
 * Loads the POIs (get_pois) and publishes the first response's list sorted (into fenceFilter, where
 * the list screen keeps its POIs), optionally showing a progress dialog meanwhile.
 */
class PoiListLoadCoroutine(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val geoFencesViewModel: GeoFencesPoisViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showProgress) {
            baseViewModel.showProgressDialog()
        }
        val data = geoFencesViewModel.repository.fetchPois()
        if (showProgress) {
            baseViewModel.hideProgressDialog()
        }
        data?.firstOrNull()?.let {
            geoFencesViewModel.mutableFenceFilter.value = it.poiList.sortedWith(FrameComparator(18))
        }
    }
}

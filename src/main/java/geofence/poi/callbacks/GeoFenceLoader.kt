package geofence.poi.callbacks

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel

import ui.frame.FrameComparator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the geofences and publishes the first response's list sorted,
 * optionally showing a progress dialog meanwhile.
 */
class GeoFenceLoader(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val geoFencesViewModel: GeoFencesPoisViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The list binding's form (a coroutine body launched with its own exception handler). */
    constructor(
        showProgress: Boolean,
        baseViewModel: BaseViewModel,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        geoFencesViewModel: GeoFencesPoisViewModel,
    ) : this(showProgress, baseViewModel, geoFencesViewModel)

    override suspend fun invoke(scope: CoroutineScope) = loadGeoFences()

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

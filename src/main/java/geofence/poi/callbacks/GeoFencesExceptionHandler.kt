package geofence.poi.callbacks

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Failure of a geofence (kind 0) or POI (kind 1) load: the loading state ends, the progress dialog
 * closes and the screen shows the error.
 */
class GeoFencesExceptionHandler(
    private val baseViewModel: BaseViewModel,
    private val viewModel: GeoFencesPoisViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.loading.postValue(false)
        baseViewModel.hideProgressDialog()
        baseViewModel.sendErrorMessageV2(exception)
    }
}

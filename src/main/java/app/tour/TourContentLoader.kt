/*
 * Fetches the tour content for startType's feature id, optionally inside a progress dialog, and
 * publishes a non-null result to tourContent. It then logs a get_tour_content analytics event
 * under trackingType's name, whether or not any content came back.
 */
package app.tour

import analytics.ApiEventLogger

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.tour.TourViewModel

import kotlinx.coroutines.CoroutineScope

import types.TourType

class TourContentLoader(
    private val showProgress: Boolean,
    private val host: BaseViewModel,
    private val tourViewModel: TourViewModel,
    private val startType: TourType,
    private val trackingType: TourType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showProgress) {
            host.showProgressDialog()
        }
        val items = tourViewModel.tourRepository.getTourContent(startType.featureId())
        if (showProgress) {
            host.hideProgressDialog()
        }
        // A null result leaves the current tourContent unchanged.
        items?.let {
            tourViewModel.tourContent.l(it)
        }
        ApiEventLogger.logEvent(tourViewModel.appContext, trackingType.trackingName(), "get_tour_content", true)
    }
}

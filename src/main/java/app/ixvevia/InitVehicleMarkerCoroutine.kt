package app.ixvevia

import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity
import kotlinx.coroutines.delay

/**
 * Waits for the map to lay out, then puts the vehicle marker on the first trip point
 * and sizes the simulator view model from the map's screen rectangle.
 */
suspend fun initVehicleMarker(activity: IxveViaActivity) = with(activity) {
    // The delay gives the map time to lay out so the projection bounds read below are not taken
    // from an unmeasured view.
    delay(300)
    // Returning here keeps the index of the first point below from failing on an empty trip.
    if (tripPoints.isEmpty()) return

    mVehicleMarker.position = tripPoints[0].geoPoint
    binding.apply {
        mapView.overlays.add(mVehicleMarker)
        mapView.invalidate()

        val right = mapView.projection.intrinsicScreenRect.right
        val bottom = mapView.projection.intrinsicScreenRect.bottom
        viewModel.also {
            it.currentStep = (right - IxveViaActivity.boundingBoxPadding)
            // totalSteps is two thirds of the bottom edge; a bottom of 1200 gives 804.
            it.totalSteps = (bottom * 0.67).toInt()
            it.speedMultiplier = IxveViaActivity.boundingBoxPadding
            it.elapsedSeconds = IxveViaActivity.boundingBoxPadding
        }
    }
    centerOnPoint(0)
}

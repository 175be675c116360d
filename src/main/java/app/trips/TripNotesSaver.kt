package app.trips

import am.k0_2
import app.data.SaveTripUpdatesSuspend
import app.data.TripPolylineMapper
import app.network.call.ErrorMapper
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet

class TripNotesSaver(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val viewModel: TripListViewModel,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (showProgress) view.showProgressDialog()

        val mapper = viewModel.repository as TripPolylineMapper
        // Snapshot sent to the server; the copy into tripsById below reads the live value instead.
        val updates = viewModel.pendingTripUpdates.value.values.toList()

        ErrorMapper.fetchWithContext(
            k0_2.b,
            mapper.context,
            "saveTripNoteType",
            "vehicle_trip_update_save",
            SaveTripUpdatesSuspend(updates, mapper)
        )

        if (showProgress) view.hideProgressDialog()

        // Runs whatever the request returned: pending edits go into tripsById, then the pending
        // map is emptied.
        viewModel.pendingTripUpdates.value.forEach { (tripId, trip) -> viewModel.tripsById[tripId] = trip }
        viewModel.pendingTripUpdates.updateAndGet { emptyMap() }

        // Called after the pending map is emptied.
        onComplete?.invoke()
    }
}

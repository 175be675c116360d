package app.trips

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.DataListener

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
    /** The form TripListViewModel launches; the continuation slot is unused. */
    constructor(showProgress: Boolean, view: BaseViewModel, completion: kotlin.coroutines.Continuation<*>?, viewModel: TripListViewModel, onComplete: (() -> Unit)?) :
        this(showProgress, view, viewModel, onComplete)


    override suspend fun invoke(p1: CoroutineScope) {
        if (showProgress) view.showProgressDialog()

        val mapper: DataListener = viewModel.tripsRepository
        // Snapshot sent to the server; the copy into tripsById below reads the live value instead.
        val updates = viewModel.pendingTripUpdates.value.values.toList()

        // vehicle_trip_update_save
        withContext(Dispatchers.IO) { mapper.saveTripUpdates(updates) }

        if (showProgress) view.hideProgressDialog()

        // Runs whatever the request returned: pending edits go into tripsById, then the pending
        // map is emptied.
        viewModel.pendingTripUpdates.value.forEach { (tripId, trip) -> viewModel.tripsById[tripId] = trip }
        viewModel.pendingTripUpdates.updateAndGet { emptyMap() }

        // Called after the pending map is emptied.
        onComplete?.invoke()
    }
}

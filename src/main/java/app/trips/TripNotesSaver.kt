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
        // Snapshot sent to the server; the copy into tripsById below uses the same snapshot.
        val sent = viewModel.pendingTripUpdates.value
        val updates = sent.values.toList()

        // vehicle_trip_update_save
        withContext(Dispatchers.IO) { mapper.saveTripUpdates(updates) }

        if (showProgress) view.hideProgressDialog()

        // Runs whatever the request returned: sent edits go into tripsById, then they are removed
        // from the pending map unless replaced meanwhile.
        sent.forEach { (tripId, trip) -> viewModel.tripsById[tripId] = trip }
        viewModel.pendingTripUpdates.updateAndGet { current -> current.filter { (tripId, trip) -> sent[tripId] !== trip } }

        // Called after the sent edits are removed from the pending map.
        onComplete?.invoke()
    }
}

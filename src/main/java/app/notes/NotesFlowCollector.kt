package app.notes

import androidx.lifecycle.asFlow
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the trip held by [AddNotesViewModel] as a flow and hands each value to [FetchCollector].
 */
class NotesFlowCollector(
    val model: AddNotesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = model.tripLiveData.asFlow()
        val collector = FetchCollector(model)
        // collectLatest cancels work for an older trip when a newer one arrives.
        flow.collectLatest(collector)
    }
}

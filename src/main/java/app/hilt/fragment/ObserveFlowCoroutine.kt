/*
 * Collects the view model's eventFlow and passes each item to observeFlowItem; collectLatest
 * cancels a handler that is still suspended when a newer item arrives. ObserveFlowCoroutine wraps
 * this as a launch block and ignores its scope.
 */
package app.hilt.fragment

import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun observeFlow(self: DownloadLogBookViewModel) {
    val flow: Flow<*> = self.eventFlow
    // This call returns only when the flow completes or the collecting coroutine is cancelled.
    flow.collectLatest { self.observeFlowItem(it) }
}

/**
 * The launch block the view model starts at creation: runs [observeFlow] for it.
 */
class ObserveFlowCoroutine(
    private val self: DownloadLogBookViewModel,
    private val completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observeFlow(self)
}

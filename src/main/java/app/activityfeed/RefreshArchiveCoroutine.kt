/*
 * Reloads the archive rows on the main dispatcher. RefreshArchiveCoroutine is the coroutine body
 * that does this for a stored view model.
 */
package app.activityfeed

import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshArchive(mActionBarManager: ActivityFeedViewModel) {
  // loadArchive's list updates and requestState write run on Dispatchers.Main, and the Room call
  // inside suspends rather than holding that thread.
  withContext(Dispatchers.Main) { loadArchive(mActionBarManager) }
}

/**
 * The launch block of ActivityFeedViewModel.requestFeedUpdate: reloads the archive.
 */
class RefreshArchiveCoroutine(
    private val model: ActivityFeedViewModel,
    private val completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /**
   * Each invocation reloads the archive for the view model given at construction.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshArchive(model)
}

package app.activityfeed

import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshArchive(mActionBarManager: ActivityFeedViewModel) {
  // Runs loadArchive on the main thread, where it mutates lists and sets requestState.
  withContext(Dispatchers.Main) { loadArchive(mActionBarManager) }
}

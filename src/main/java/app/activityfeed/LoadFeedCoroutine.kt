/*
 * Fetches the activity summary from the repository, merges it with the archive rows through
 * computeFeed, and publishes the sorted list through requestState. LoadFeedCoroutine is the
 * coroutine body that runs this with the arguments stored at construction.
 */
package app.activityfeed

import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel
import kotlinx.coroutines.runBlocking

/** Fetches the feed, merges it with the archive and publishes the result. */
suspend fun loadFeed(
    flag: Boolean,
    mViewModel: BaseViewModel,
    mActionBarManager: ActivityFeedViewModel
) {
  if (flag) mViewModel.showProgressDialog()
  val mFeedList = mActionBarManager.mActivityFeedRepository.getActivitySummary()
  // The dialog is hidden as soon as the fetch returns, before the archive merge runs.
  if (flag) mViewModel.hideProgressDialog()
  mActionBarManager.isRefreshing = true
  // The cast needs the repository to return an ArrayList; any other type throws
  // ClassCastException.
  val feeds = mFeedList as ArrayList<ActivityFeedResponse>
  val mUserId = mActionBarManager.preferencesManager.loginModel?.out_user_id
  val mCountry = ActivityFeedViewModel.getCountryName(mActionBarManager)
  // runBlocking holds the current thread until computeFeed finishes, even though loadFeed can
  // itself suspend.
  val mList = runBlocking { computeFeed(mActionBarManager, mUserId, mCountry, feeds) }
  // An empty fetch leaves feedResponses holding the previous entries.
  if (feeds.size > 0) {
    mActionBarManager.feedResponses.clear()
    mActionBarManager.feedResponses.addAll(feeds)
  }
  if (mList != null) {
    mActionBarManager.requestState.value = mList
  }
}

/**
 * The launch block of ActivityFeedViewModel.loadFeeds: runs [loadFeed] for the view model.
 */
class LoadFeedCoroutine(
    private val showProgress: Boolean,
    private val view: BaseViewModel,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val model: ActivityFeedViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /**
   * Each invocation starts a fresh fetch with the flag and view models fixed at construction.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadFeed(showProgress, view, model)
}

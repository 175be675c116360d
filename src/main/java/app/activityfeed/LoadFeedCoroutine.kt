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
  if (flag) mViewModel.hideProgressDialog()
  mActionBarManager.mRefreshing = true
  // Assumes the repository returns an ArrayList, otherwise this throws ClassCastException.
  val feeds = mFeedList as ArrayList<ActivityFeedResponse>
  val mUserId = mActionBarManager.mPreferencesManager.loginModel?.out_user_id
  val mCountry = mActionBarManager.countryName
  // runBlocking holds the calling thread until computeFeed finishes.
  val mList = runBlocking { computeFeed(mActionBarManager, mUserId, mCountry, feeds) }
  // An empty fetch keeps the previous mFeedResponses instead of clearing them.
  if (feeds.size > 0) {
    mActionBarManager.mFeedResponses.clear()
    mActionBarManager.mFeedResponses.addAll(feeds)
  }
  if (mList != null) {
    mActionBarManager.requestState.value = mList
  }
}

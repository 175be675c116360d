/*
 * Runs InsertFeedTask with case 1 for one feed response inside a Room transaction, optionally
 * between showing and hiding the view model's progress dialog. It then asks the feed view model
 * for an update.
 */
package app.activityfeed

import androidx.room.CoroutinesRoom
import app.feed.InsertFeedTask
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel

/** Runs the archive DAO task (case 1) for [mFeedResponse], then asks for a feed update. */
internal suspend fun archiveItemUnarchive(
    fullCoroutine: Boolean,
    mViewModel: BaseViewModel,
    mActionBarManager: ActivityFeedViewModel,
    mFeedResponse: ActivityFeedResponse
) {
  if (fullCoroutine) mViewModel.showProgressDialog()
  val queryParams = mActionBarManager.mAppDatabase.campaignDao()
  // Matches archiveItem step for step except for the case value passed to InsertFeedTask.
  CoroutinesRoom.execute(
      queryParams.__db,
      true,
      InsertFeedTask(queryParams, mFeedResponse, 1))
  if (fullCoroutine) mViewModel.hideProgressDialog()
  // Requested only after the transaction completes, so the update sees this change.
  mActionBarManager.requestFeedUpdate()
}

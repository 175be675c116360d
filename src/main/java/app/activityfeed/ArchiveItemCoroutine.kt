/*
 * Runs InsertFeedTask with case 0 for one feed response inside a Room transaction, optionally
 * between showing and hiding the view model's progress dialog. It then asks the feed view model
 * for an update.
 */
package app.activityfeed

import androidx.room.CoroutinesRoom
import app.feed.InsertFeedTask
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel

/** Runs the archive DAO task (case 0) for [mFeedResponse], then asks for a feed update. */
suspend fun archiveItem(
    fullCoroutine: Boolean,
    mViewModel: BaseViewModel,
    mActionBarManager: ActivityFeedViewModel,
    mFeedResponse: ActivityFeedResponse
) {
  if (fullCoroutine) mViewModel.showProgressDialog()
  val queryParams = mActionBarManager.mAppDatabase.campaignDao()
  // The second argument is true, so the task runs inside a transaction on the DAO's database.
  CoroutinesRoom.execute(
      queryParams.__db,
      true,
      InsertFeedTask(queryParams, mFeedResponse, 0))
  if (fullCoroutine) mViewModel.hideProgressDialog()
  // Requested only after the task has completed, so the update reads the database after this
  // change.
  mActionBarManager.requestFeedUpdate()
}

/*
 * Reads the archive rows for the logged-in user and the view model's country, then publishes them
 * through the view model's filteredResponses list and requestState.
 */
package app.activityfeed

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.feed.QueryFeedTask
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel

suspend fun loadArchive(mActionBarManager: ActivityFeedViewModel) {
  val queryParams = mActionBarManager.mAppDatabase.campaignDao()
  // With no login model the user id binds as null, and LIKE against null matches no row.
  val mUserId = mActionBarManager.preferencesManager.loginModel?.out_user_id
  val mCountry = ActivityFeedViewModel.getCountryName(mActionBarManager)
  val query = RoomSQLiteQuery.acquire("SELECT * FROM archive where user_id LIKE ? AND country LIKE ?", 2)
  if (mUserId == null) query.bindNull(1) else query.bindString(1, mUserId)
  query.bindString(2, mCountry)
  val signal = android.os.CancellationSignal()
  // The cast needs QueryFeedTask with case 0 to return an ArrayList; any other type throws
  // ClassCastException.
  val mList = CoroutinesRoom.execute(
      queryParams.__db, false, signal, QueryFeedTask(queryParams, query, 0)) as ArrayList<ActivityFeedResponse>
  // filteredResponses is refilled before requestState is set, so anything reacting to requestState
  // finds the list already updated.
  mActionBarManager.filteredResponses.clear()
  mActionBarManager.filteredResponses.addAll(mList)
  mActionBarManager.requestState.value = mList
}

/*
 * Marks each fetched feed entry as archived or not by comparing it with the archive rows for the
 * given user and country, then sorts the entries newest first and returns them. Along the way it
 * copies vehicle details from DataHelper's vehicle map onto each entry. Only entries whose
 * registration is in that map go into the view model's archivedResponses. The returned list holds
 * the same objects as mFeedList, changed in place, and still includes entries with no map match.
 */
package app.activityfeed

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.common.ErrorLogger
import app.common.TimeFormatUtils
import app.feed.QueryFeedTask
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel

/**
 * Build the displayed feed list from API responses + archive database.
 */
suspend fun computeFeed(
    mActionBarManager: ActivityFeedViewModel,
    mUserId: String?,
    mCountry: String?,
    mFeedList: ArrayList<ActivityFeedResponse>?
): List<ActivityFeedResponse> {

  val mArchivedResponses = ArrayList<ActivityFeedResponse>()
  val queryParams = mActionBarManager.mAppDatabase.campaignDao()
  // With no wildcards in the bound values, LIKE acts as an equality test that ignores ASCII case,
  // and a null binding matches no row.
  val query = RoomSQLiteQuery.acquire(
      "SELECT * FROM archive where user_id LIKE ? AND country LIKE ?", 2)
  if (mUserId == null) query.bindNull(1) else query.bindString(1, mUserId)
  if (mCountry == null) query.bindNull(2) else query.bindString(2, mCountry)
  val signal = CancellationSignal()
  @Suppress("UNCHECKED_CAST")
  val mAList: List<ActivityFeedResponse>? = CoroutinesRoom.execute(
      queryParams.__db, false, signal, QueryFeedTask(queryParams, query, 1)) as List<ActivityFeedResponse>?
  if (!mAList.isNullOrEmpty()) {
    mFeedList?.forEach { mFeedResponse ->
      val feedEventPreviousDate = TimeFormatUtils.parseDateTime(mFeedResponse.out_event_ts)
      try {
        for (archivedFeedResponse in mAList) {
          val feedEventArchivedDate = TimeFormatUtils.parseDateTime(archivedFeedResponse.out_event_ts)
          // A timestamp that does not parse skips every archive row. isArchived is then left as it
          // was, and the entry is still added.
          if (feedEventPreviousDate == null) continue
          // The registration match is exact and case-sensitive. For example, an entry for AB at
          // 10:00 is archived by an AB archive row at 09:00 or 10:00, but an AB row at 11:00 does
          // not archive it.
          if (archivedFeedResponse.out_registration.equals(mFeedResponse.out_registration, false)
              && feedEventPreviousDate >= feedEventArchivedDate) {
            mFeedResponse.isArchived = 1
            break
          }
          // This flag is reset after each row that does not match. A later match sets 1 and ends
          // the loop, so the flag ends at 1 if any row matches and 0 otherwise.
          mFeedResponse.isArchived = 0
        }
        mArchivedResponses.add(mFeedResponse)
      } catch (e: Exception) {
        // An exception here skips the add, so that entry is left out of the result.
        ErrorLogger.w(e)
      }
    }
  } else {
    // With no archive rows, every entry counts as not archived. A null or empty feed gives an
    // empty result.
    if (mFeedList != null && mFeedList.isNotEmpty()) {
      mFeedList.forEach { mFeedResponse -> mFeedResponse.isArchived = 0 }
      mArchivedResponses.addAll(mFeedList)
    }
  }

  // Timestamps are compared as strings, so the newest-first order holds only when their format
  // sorts lexically. A null timestamp counts as empty and goes last.
  val list = ArrayList(mArchivedResponses.sortedByDescending { it.out_event_ts.orEmpty() })

  val newList = ArrayList<ActivityFeedResponse>()
  list.forEach { feed ->
    if (DataHelper.instance.mVehicleListHashMap.containsKey(feed.out_registration)) {
      val fleetList = DataHelper.instance.mVehicleListHashMap[feed.out_registration]
      feed.out_vehicle_type = fleetList?.out_vehicle_type
      feed.out_colour_code = fleetList?.out_colour_code
      feed.terminal_event_type_id = fleetList?.terminal_event_type_id
      feed.ignition = fleetList?.ignition
      feed.clientVehicleDescription = fleetList?.clientVehicleDescription
      feed.vehicleDescription = fleetList?.vehicleDescription
      newList.add(feed)
    }
  }
  // archivedResponses is replaced as a whole rather than appended to.
  mActionBarManager.archivedResponses.clear()
  mActionBarManager.archivedResponses.addAll(newList)
  // The full sorted list is returned, not the map-filtered newList.
  return list
}

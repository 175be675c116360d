package app.activityfeed

import app.data.ActivityFeedRepository
import app.data.ApiSessionProvider
import com.syleno.enduser.data.trips.rpcBody
import com.syleno.enduser.data.trips.resultOrThrow
import com.syleno.enduser.network.apimodel.ActivityFeedResponse

/**
 * Fetches the activity feed (`activity_feed_get`). A reply with errorCode 101 (nothing there)
 * gives an empty list.
 */
suspend fun ActivityFeedRepository.getActivitySummary(): List<ActivityFeedResponse> {
  val repository = this as ApiSessionProvider
  val response = repository.api.getActivityFeed(rpcBody(repository.preferences, "activity_feed_get"))
  if (response.errorCode == 101) return ArrayList()
  return ArrayList(response.resultOrThrow())
}

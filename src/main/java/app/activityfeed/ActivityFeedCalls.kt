package app.activityfeed

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.country.select.ErrorHandlerElement
import app.data.ActivityFeedRepository
import app.preferences.AuthPreferences
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.ActivityFeedRepositoryImpl
import com.syleno.enduser.data.trips.rpcBody
import com.syleno.enduser.data.trips.resultOrThrow
import com.syleno.enduser.network.apimodel.ActivityFeedResponse

/**
 * Fetches the activity feed (`activity_feed_get`). A reply with errorCode 101 (nothing there)
 * gives an empty list.
 */
suspend fun ActivityFeedRepository.getActivitySummary(): List<ActivityFeedResponse> {
  val repository = this as ActivityFeedRepositoryImpl
  val response = repository.api.getActivityFeed(rpcBody(repository.preferences, "activity_feed_get"))
  if (response.errorCode == 101) return ArrayList()
  return ArrayList(response.resultOrThrow())
}

/** The feed fragment's view model, under the getter name its callbacks use. */
fun ActivityFeedFragment.getViewModel(): ActivityFeedViewModel = viewModel

/** The feed fragment's list adapter. */
val ActivityFeedFragment.mActivityFeedAdapter: ActivityFeedItemDelegate
    get() = adapter

/** The fragment's preferences, under the getter name the feed callbacks use. */
fun PaymentFragment.getPreferencesManager(): AuthPreferences = preferencesManager

/** Whether the feed item's registration or either vehicle description contains [query] (ignoring case). */
fun ActivityFeedResponse.matchesQuery(query: String): Boolean =
    out_registration?.contains(query, true) == true ||
        clientVehicleDescription?.contains(query, true) == true ||
        vehicleDescription?.contains(query, true) == true

/** Shows [responses] as the feed's rows. */
fun ActivityFeedItemDelegate.initResponses(responses: List<ActivityFeedResponse>?, @Suppress("UNUSED_PARAMETER") refresh: Boolean) {
    setList(responses)
}

/** The feed tab's click handler (kind 1). */
fun ActivityFeedClickHandler(fragment: ActivityFeedFragment): ActivityFeedClickHandler = ActivityFeedClickHandler(1, fragment)

/** A page of the feed arrived (the view model's requestState): ActivityFeedObserver kind 0. */
fun ActivityFeedFragment.onPostResponseApi(value: Any?) {
    ActivityFeedObserver(this, 0).invoke(value)
}

/** The feed rows' map dialog, with a row's registration as the marker's title. */
fun ActivityFeedActivity.Companion.showMapDialog(lat: Double, lng: Double, vehicleName: String?, context: Context?) {
    ActivityFeedActivity.showMapDialog(lat, lng, vehicleName ?: "", context)
}

/**
 * Archives a feed item: stamps the user id and country on it and runs the archive task
 * (ArchiveItemCoroutine) in the view model's scope; failures go to the error dialog.
 */
class ArchiveFeedRequest(
    private val response: ActivityFeedResponse?,
    private val viewModel: ActivityFeedViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null) {
            response.user_id = viewModel.preferencesManager.loginModel?.out_user_id
            response.country = ActivityFeedViewModel.getCountryName(viewModel)
            viewModel.viewModelScope.launch(ErrorHandlerElement(false, viewModel, true, 7)) {
                archiveItem(false, viewModel, viewModel, response)
            }
        }
    }
}

/** Archives [response] in the archive table (task case 0), or with [unarchive] takes it out (case 1), then reloads the archive. */
open class ArchiveItemCoroutine(
    private val fullCoroutine: Boolean,
    private val baseViewModel: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: ActivityFeedViewModel,
    private val response: ActivityFeedResponse,
    private val unarchive: Boolean = false,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (unarchive) archiveItemUnarchive(fullCoroutine, baseViewModel, viewModel, response)
        else archiveItem(fullCoroutine, baseViewModel, viewModel, response)
}

/** Takes [response] out of the archive table (task case 1), then reloads the archive. */
class UnarchiveFeedRequest(
    fullCoroutine: Boolean, baseViewModel: BaseViewModel, continuation: Continuation<*>?,
    viewModel: ActivityFeedViewModel, response: ActivityFeedResponse,
) : ArchiveItemCoroutine(fullCoroutine, baseViewModel, continuation, viewModel, response, unarchive = true)

/** The account's preferences file (where the feed keeps its last update time). */
val AuthPreferences.sharedPreferences: android.content.SharedPreferences
    get() = authPrefs

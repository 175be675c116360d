/*
 * Holds the activity feed state: the feed, archived and filtered lists, LiveData for the UI, the
 * search query and a paging flag. Construction starts a load that shows errors and begins
 * collecting feedStateFlow through SwitchingLambda. loadFeeds launches LoadFeedCoroutine in
 * viewModelScope, and its exception handler receives the same showError flag, which is false for
 * refreshes. The lists are plain ArrayLists that are changed in place.
 */
package com.syleno.enduser.ui.screens.features.feeds

import app.activityfeed.LoadFeedCoroutine
import app.activityfeed.RefreshArchiveCoroutine
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import kotlinx.coroutines.CoroutineStart
import app.forms.SwitchingLambda
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.preferences.AuthPreferences
import app.data.ActivityFeedRepository
import utils.collectIn
import utils.createStateFlow

class ActivityFeedViewModel(
    val preferencesManager: AuthPreferences,
    val mActivityFeedRepository: ActivityFeedRepository,
    val mAppDatabase: SylenoDatabase
) : BaseViewModel() {

    var isRefreshing = false

    val requestState = MutableLiveData<Any>()

    val feedResponses = arrayListOf<ActivityFeedResponse>()
    val archivedResponses = arrayListOf<ActivityFeedResponse>()
    val filteredResponses = arrayListOf<ActivityFeedResponse>()

    val feedsLiveData = MutableLiveData<List<ActivityFeedResponse>>()
    /**
     * This is the same LiveData instance under a second name, not a copy.
     */
    val feedsObservable = feedsLiveData

    val searchQuery = MutableLiveData("")

    /**
     * This starts true, so the first load treats more pages as available.
     */
    var hasMorePages = true

    val feedStateFlow: MutableSharedFlow<String> = createStateFlow()

    companion object {
        // It returns an empty string when no country has been chosen.
        @JvmStatic
        fun getCountryName(model: ActivityFeedViewModel) =
            model.preferencesManager.choosenCountry?.name ?: ""
    }

    init {
        // The first load starts before the flow is collected, and both run in viewModelScope,
        // which cancels them when the view model is cleared.
        loadFeeds(false)

        feedStateFlow.collectIn(viewModelScope, SwitchingLambda(5, this))
    }

    fun loadFeeds(refresh: Boolean) {
        // A user-started refresh reports no errors, while the first load does.
        val showError = !refresh
        viewModelScope.launch(
            ViewModelExceptionHandler(showError, this, this),
            CoroutineStart.DEFAULT,
            LoadFeedCoroutine(showError, this, null, this)
        )
    }

    fun requestFeedUpdate() {
        viewModelScope.launch(
            block = RefreshArchiveCoroutine(this, null)
        )
    }

    /**
     * For example, a matching feed with isArchived 0 becomes 1, and any other value becomes 0. A
     * null registration changes nothing, every matching entry is flipped, and nothing is posted to
     * feedsLiveData.
     */
    fun toggleArchived(registration: String?) {
        if (registration != null) {
            feedResponses.forEach { feed ->
                if (feed.out_registration == registration) {
                    feed.isArchived = (if (feed.isArchived == 0) 1 else 0)
                }
            }
        }
    }

    /** The archive tab's rows (loadArchive fills them). */
    val feeds: ArrayList<ActivityFeedResponse>
        get() = filteredResponses

    /** The auto-refresh signal: reloads the feed quietly. */
    fun postActivityFeedRequest() {
        loadFeeds(true)
    }
}

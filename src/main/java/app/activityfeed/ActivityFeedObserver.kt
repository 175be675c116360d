/*
 * Serves as the body of several LiveData observers for ActivityFeedFragment. The flag given at
 * construction decides how the untyped value is cast and handled. Flag 0 takes a feed list and
 * sets the empty state, flag 1 takes a Boolean that may trigger loadFeeds, and flag 2 takes a
 * search query. Any other flag takes a full feed list that refreshes the adapter, title count and
 * empty state. Flags 0 and 2 both end in ActivityFeedFragment.applyFilter, and the last branch
 * stores the first feed's event timestamp in preferences.
 */
package app.activityfeed

import android.view.View
import app.common.ErrorLogger
import app.common.updateConstraintSetVisibility
import app.preferences.AuthPreferences
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.mantelematics.R
import receiver.connectivity.AirplaneModeReceiver

class ActivityFeedObserver(
    private val fragment: ActivityFeedFragment,
    private val DEFAULT_FLAG: Int
) : Function1<Any?, Unit> {

    /**
     * The generic casts are unchecked. A value of the wrong outer type throws ClassCastException,
     * while null passes every branch's nullable cast.
     */
    override fun invoke(
        p1: Any?
    ) {
        when (this.DEFAULT_FLAG) {
            0 -> {
                // The header and empty-state views are touched only when the view model reports no
                // more pages. Right after that, hasMorePages is set back to true whatever
                // happened.
                val response = p1 as List<ActivityFeedResponse?>?

                if (!fragment.getViewModel().hasMorePages) {
                    // True for both a null list and an empty one. Example: an empty list gives
                    // feedHeader GONE and linearLayout VISIBLE, and a three-item list gives the
                    // reverse.
                    val needsRefresh: Boolean =
                        response.isNullOrEmpty()

                    val feedListVisibility =
                        if (needsRefresh)
                            View.GONE
                        else
                            View.VISIBLE

                    (fragment.binding.feedHeader)
                        .setVisibility(feedListVisibility)

                    val visRes: Int =
                        when (needsRefresh) {
                            false -> View.GONE
                            else -> View.VISIBLE
                        }

                    fragment.binding
                        .linearLayout
                        .setVisibility(visRes)
                }
                // The flag is reset after every list emission, so the visibility block above runs
                // again only if the flag is cleared to false before the next one.
                fragment.getViewModel().hasMorePages = true
                // Reapplies the current search so the newly arrived list is shown filtered. This
                // is skipped while no query has been set.
                fragment.getViewModel()
                    .searchQuery
                    .value?.let { query ->
                        ActivityFeedFragment.applyFilter(
                            fragment = fragment,
                            query = query
                        )
                    }
            }
            1 -> {
                // The load runs only when this value is true and the airplane-mode state also
                // holds true; a null in either counts as false. Any exception from loadFeeds is
                // logged so the observer keeps working.
                val hasInternet = p1 as Boolean?
                if (hasInternet == true && AirplaneModeReceiver.airplanemodeState.value == true) {
                    try {
                        fragment.getViewModel().loadFeeds(true)
                    } catch (error: Exception) {
                        ErrorLogger.log(error)
                    }
                }
            }
            2 -> {
                val query = p1 as String?
                if (query != null) {
                    ActivityFeedFragment.applyFilter(
                        fragment = fragment,
                        query = query
                    )
                }
            }
            else -> {
                val feeds = p1 as ArrayList<ActivityFeedResponse>?
                if (feeds != null) {
                    // The adapter, title and empty state change only while the view model reports
                    // isRefreshing. Otherwise the emitted list is ignored.
                    if (fragment.getViewModel().isRefreshing) {
                        fragment.mActivityFeedAdapter
                            .setList(feeds)

                        // The count is passed as a string into Total_activities. For example, 12
                        // feeds fill "12" into the resource text.
                        fragment.binding
                            .titleView
                            .setText(
                                fragment.resources
                                    .getString(
                                        R.string.Total_activities,
                                        feeds.size.toString()
                                    )
                            )

                        // An empty list hides the header through its constraint set and shows
                        // linearLayout. A non-empty list does the reverse.
                        if (feeds.isEmpty()) {
                            fragment.binding
                                .feedHeader
                                .updateConstraintSetVisibility(View.GONE)
                            fragment.binding
                                .linearLayout
                                .setVisibility(View.VISIBLE)
                        } else {
                            fragment.binding
                                .feedHeader
                                .updateConstraintSetVisibility(View.VISIBLE)
                            fragment.binding
                                .linearLayout
                                .setVisibility(View.GONE)

                            if (!feeds.isEmpty()) {
                                // Only element 0 is read. Its out_event_ts is saved under
                                // "lastFeedUpdate", and a null timestamp is saved as an empty
                                // string.
                                val preferencesManager = fragment.getPreferencesManager()
                                val todoItem =
                                    feeds[0]
                                AuthPreferences.putPreference(
                                    preferencesManager.sharedPreferences,
                                    "lastFeedUpdate",
                                    todoItem.out_event_ts ?: ""
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}

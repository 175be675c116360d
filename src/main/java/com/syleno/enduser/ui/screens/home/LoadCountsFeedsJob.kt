package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.BaseViewModel

/**
 * Same badge logic as the alerts job, over the activity feed; a null response leaves the badge
 * unchanged.
 */
class LoadCountsFeedsJob(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        if (showProgress) baseViewModel.showProgressDialog()
        val feedResponse = viewModel.mActivityFeedRepository.fetchActivitiesEndUser()

        if (showProgress) baseViewModel.hideProgressDialog()
        feedResponse?.let { response ->
            val list = response.sortedWith(FeedsDescendingComparator())
            val lastFeed = viewModel.preferencesManager.getLastFeedUpdate()
            // Unlike the alerts job, a single entry here shows "1" rather than a blank badge.
            if (lastFeed.isEmpty()) {
                viewModel.preferencesManager.saveLastFeedUpdate(list[0].out_event_ts ?: "")
                if (list.size > 99) {
                    viewModel.txtCountFeeds.setValue("99+")
                } else {
                    viewModel.txtCountFeeds.setValue(list.size.toString())
                }
            } else {
                var count = 0
                for (i in response) {

                    var dateDiffers = false
                    // Entries with a missing or unparseable timestamp never count as new.
                    val date = i.out_event_ts.parseDateTime()
                    if (date != null) {
                        dateDiffers = date
                            .compareTo(viewModel.preferencesManager.getLastFeedUpdate().parseDateTime()) == 1
                    }
                    if (dateDiffers) {
                        count++
                    }
                }
                // The baseline moves only when nothing is newer than it, so unseen feeds keep
                // counting.
                if (count == 0) {
                    viewModel.preferencesManager.saveLastFeedUpdate(list[0].out_event_ts ?: "")
                    viewModel.txtCountFeeds.setValue("")
                } else {
                    if (count > 99) {
                        viewModel.txtCountFeeds.setValue("99+")
                    } else {
                        viewModel.txtCountFeeds.setValue(count.toString())
                    }
                }

            }
        }
    }
}

/*
 * Orders activity feed entries newest first by comparing out_event_ts with the two arguments
 * swapped.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.network.apimodel.ActivityFeedResponse

class FeedsDescendingComparator : Comparator<ActivityFeedResponse> {
    override fun compare(f1: ActivityFeedResponse, f2: ActivityFeedResponse) =
        compareValues(f2.out_event_ts, f1.out_event_ts)
}

/*
 * Orders alerts newest first by comparing event_ts with the arguments swapped.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.network.apimodel.Alerts

class AlertsDescendingComparator : Comparator<Alerts> {
    override fun compare(f1: Alerts, f2: Alerts) =
        compareValues(f2.event_ts, f1.event_ts)
}

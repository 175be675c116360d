/*
 * Fetches up to 50 dashboard alerts, sorts them newest first and sets the alert badge text. The
 * stored last-alert timestamp picks the mode: with none stored, the newest timestamp is saved and
 * the badge counts the whole list; otherwise it counts alerts newer than the stored one.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.network.apimodel.Alerts
import com.syleno.enduser.ui.base.BaseViewModel

class LoadCountsAlertsJob(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        if (showProgress) baseViewModel.showProgressDialog()
        val alertsResponse = viewModel.mAlertsRepository.fetchDashboardAlerts(0, 50)

        if (showProgress) baseViewModel.hideProgressDialog()
        val list = alertsResponse as ArrayList<Alerts>
        if (list.size > 1) {
            list.sortWith(AlertsDescendingComparator())
        }
        val lastAlert = viewModel.preferencesManager.getLastAlertUpdate()
        if (lastAlert.isEmpty()) {
            viewModel.preferencesManager.saveLastAlertUpdate(list[0].event_ts)
            // A single alert shows an empty badge, and more than 99 shows "99+".
            if (list.size == 1) {
                viewModel.txtCountAlerts.setValue("")
            } else if (list.size > 99) {
                viewModel.txtCountAlerts.setValue("99+")
            } else {
                viewModel.txtCountAlerts.setValue(list.size.toString())
            }
        } else {
            var count = 0
            for (i in alertsResponse) {
                var dateDiffers = false
                val date = i.event_ts.parseDateTime()
                if (date != null) {
                    // A compareTo result of 1 means strictly later than the stored time, and an
                    // alert whose timestamp does not parse is never counted.
                    dateDiffers = date
                        .compareTo(viewModel.preferencesManager.getLastAlertUpdate().parseDateTime()) == 1
                }
                if (dateDiffers) {
                    count++
                }
            }

            // The stored timestamp moves to the newest alert only when nothing newer was found, so
            // a non-zero count persists across refreshes.
            if (count == 0) {
                viewModel.preferencesManager.saveLastAlertUpdate(list[0].event_ts)
                viewModel.txtCountAlerts.setValue("")
            } else {
                if (count > 99) {
                    viewModel.txtCountAlerts.setValue("99+")
                } else {
                    viewModel.txtCountAlerts.setValue(count.toString())
                }
            }
        }
    }
}

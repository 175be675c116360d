package alert

import app.analytics.initFirebaseSession
import app.common.getTriggerDescription
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.alert.AlertsViewModel

/**
 * Performs an alerts data fetch and applies a merge/update algorithm.
 *
 * Flow overview:
 *  1. Call the repository (dashboard alerts endpoint) with offset + limit.
 *  2. Transform raw alerts -> [AlertItem] wrapper adding trigger descriptions.
 *  3. Determine update strategy:
 *     - Empty response + existing cache => show cached (fallback).
 *     - Response indicates "out_result == false" => no new data; rebuild the existing list and roll back paging.
 *     - Otherwise merge newly fetched alerts into cached list (preserving uniqueness) & adjust paging counters.
 *  4. Persist the last alert timestamp in preferences.
 *  5. Build display list (alerts + optional Empty/LoadMore markers) & emit through LiveData.
 *  6. Log the API success event.
 *
 * Paging Logic Detail:
 *  - On a refresh where the cached list grew, the page cursor advances by the growth.
 *  - On a "load more" fetch, the page advances by [pageSize] and itemCount by the part of it that added no new alerts.
 */
public suspend fun AlertsViewModel.fetchCoroutine(
  showProgress: Boolean,
  progressHost: BaseViewModel,
  offset: Int,
  limit: Int,
  pageSize: Int,
  isRefresh: Boolean,
): Unit {
  // The progress dialog spans only the repository call.
  if (showProgress) {
    progressHost.showProgressDialog()
  }
  val alerts = alertsRepository.fetchDashboardAlerts(offset, limit)
  if (showProgress) {
    progressHost.hideProgressDialog()
  }
  // A null response leaves the LiveData untouched, but success is still logged below.
  if (alerts != null) {
    val data = alerts.map {
      AlertItem(it, getTriggerDescription(context, it.trigger_description))
    }.toMutableList()
    // An empty response with a cache shows the filtered cache, with no paging or timestamp change.
    val items = if (data.isEmpty() && (!this.alerts.isEmpty())) AlertsViewModel.filterAlerts(this.alerts,
        this.searchQuery) else {
      val prevSize = this.alerts.size
      // A single row with out_result "false" means no new data. The last itemCount advance is
      // undone and paging continues afterwards.
      if ((data.size == 1) && (data.get(0).alert.out_result == "false")) {
        this.alerts = distinctAlerts()
        val sortedList = AlertsViewModel.filterAlerts(this.alerts, this.searchQuery)
        page -= itemCount
        // itemCount becomes the number of rows the dedup removed.
        itemCount = prevSize - this.alerts.size
        hasMore = true
        if (sortedList.isEmpty()) listOf(EmptyItem) + sortedList else sortedList
      } else {
        this.alerts.addAll(data)
        val distinct = distinctAlerts()
        this.alerts = distinct
        if (isRefresh) {
          // Example: prevSize 20, distinct 25, itemCount 3, page 40 gives 25+3-20+40 = 48.
          if (prevSize < distinct.size) page =
              this.alerts.size + itemCount - prevSize + page
        } else {
          // itemCount grows by the page rows that added nothing. With prevSize 20, pageSize 10 and
          // distinct 26, it grows by 4.
          itemCount = prevSize + pageSize - distinct.size + itemCount
          page += pageSize
        }
        alerts.firstOrNull()?.let { preferencesManager.lastAlertUpdate = it.event_ts }
        val sortedList = AlertsViewModel.filterAlerts(this.alerts, this.searchQuery)
        if (sortedList.isEmpty()) listOf(EmptyItem) + sortedList else if (isRefresh) {
          // A refresh keeps the LoadMore marker only if the current list already has one.
          if (alertsLiveData.value?.lastOrNull { it is LoadMoreItem } != null) listOf(LoadMoreItem) + sortedList else sortedList
        } else {
          // A load-more result always starts with the LoadMore marker.
          listOf(LoadMoreItem) + sortedList
        }
      }
    }
    alertsLiveData.value = items
  }
  initFirebaseSession("apiName", "vehicle_fetch_alerts_for_dashboard", context, "alert ", "apisuccess")
}

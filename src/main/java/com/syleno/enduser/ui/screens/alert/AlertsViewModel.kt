/*
 * Keeps a paged, deduplicated list of dashboard alerts and publishes it, filtered by the current
 * search query, with an EmptyState or EndMarker item added where needed. fetchAlerts requests a
 * page. handleAlertsResponse checks the error code, and handleResponse merges the rows into
 * alertItems while adjusting offset, removedCount and endReached. Search text from searchSubject
 * only re-filters the rows already held. searchQuery is then applied to every later response too.
 */
package com.syleno.enduser.ui.screens.alert

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.Alerts
import com.syleno.enduser.network.apimodel.AlertsResponse
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import f3.LoginErrors
import h4.PreferencesManager
import k4.AlertsRepository
import io.reactivex.rxkotlin.addTo
import mi.Schedulers
import io.reactivex.subjects.PublishSubject
import com.syleno.enduser.extension.debounceInput
import com.syleno.enduser.extension.logError
import com.syleno.enduser.extension.logEvent
import ph.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import util.VehicleIconMapper

class AlertsViewModel(
    val mApplication: Application,
    preferencesManager: PreferencesManager,
    private val mAlertsRepository: AlertsRepository
) : BaseAndroidViewModel(mApplication, preferencesManager) {

    /**
     * Start offset used by reload. handleResponse advances it by newly counted rows and lowers it
     * by removedCount when the end is reached.
     */
    private var offset = 0


    /**
     * Set when the server signals no more alerts; while true, searchVehicle adds no EndMarker.
     * Only resetAndReload clears it.
     */
    private var endReached = false

    /**
     * Running count of server rows dropped as duplicates, used to correct offset.
     */
    private var removedCount = 0
    private var alertItems: MutableList<AlertListItem.AlertRow> = mutableListOf()

    /**
     * Holds fetch subscriptions and is disposed in onCleared. The search subscription goes into
     * the base class's compositeDisposable instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * The initial empty string matches every row, because contains with an empty query is always
     * true.
     */
    private var searchQuery: String = ""
    val alertsLiveData = MutableLiveData<List<AlertListItem>>()
    val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

    init {
        fetchAlerts(offset, 50)

        // An error is only logged, and it ends this subscription, so later search input is
        // ignored.
        val searchDisposable = searchSubject
            .debounceInput()
            .subscribe({ query ->
                searchVehicle(query)
            }, {
                logError(it)
            })
        searchDisposable.addTo(compositeDisposable)
    }

    private fun toAlertItems(alerts: List<Alerts>): List<AlertListItem.AlertRow> {
        return alerts.map {
            AlertListItem.AlertRow(
                alert = it,
                triggerText = it.getTriggerText()
            )
        }.toMutableList()
    }

    private fun addToDisposeBag(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Keeps the first row for each distinct combination of the fourteen fields below, preserving
     * order. The chained Pairs compare by value, so together they act as one composite key.
     */
    private fun removeDuplicateAlerts(): MutableList<AlertListItem.AlertRow> {
        val map = HashSet<Any>()
        return alertItems.filter {
            val id = it.alert.event_ts to it.alert.group_description to it.alert.notification_contact to
                    it.alert.notification_msg to it.alert.registration to it.alert.state_colour to
                    it.alert.status to it.alert.status_description to it.alert.trigger_description to
                    it.alert.trigger_description2 to it.alert.out_result to it.alert.out_message to
                    it.alert.out_vehicle_description to it.alert.out_client_vehicle_description
            if (map.contains(id)) {
                return@filter false
            } else {
                map.add(id)
                return@filter true
            }
        }.toMutableList()
    }

    /**
     * Case-insensitive substring match; a row stays if any one of the four texts matches.
     */
    private fun filterBySearch(list: MutableList<AlertListItem.AlertRow>, query: String): List<AlertListItem> {
        return list.filter {
            it.alert.registration.contains(query, true) ||
                    it.alert.out_client_vehicle_description.contains(query, true) ||
                    it.alert.out_vehicle_description.contains(query, true) ||
                    it.triggerText.contains(query, true)

        }
    }

    private fun Alerts.getTriggerText(): String {
        return VehicleIconMapper.getLocalizedText(this.trigger_description, mApplication)
    }

    private fun handleAlertsResponse(response: AlertsResponse, limit: Int, isPagination: Boolean) {

        // Only errorCode 1 counts as success. Any other code throws inside doOnSuccess, so RxJava
        // routes the ApiError to the error handler in fetchAlerts.
        when (response.errorCode) {
            1 -> {
                handleResponse(response, limit, isPagination)
                logEvent(
                    mApplication,
                    "alert ",
                    "apisuccess",
                    mapOf("apiName" to "vehicle_fetch_alerts_for_dashboard"))
            }
            else -> {
                throwApiError(response)
                logEvent(
                    mApplication,
                    "alert ",
                    "apifailed",
                    mapOf("apiName" to "vehicle_fetch_alerts_for_dashboard"))

            }
        }
    }

    private fun throwApiError(response: AlertsResponse) {
        throw LoginErrors.ApiError(response.error)
    }

    private fun handleResponse(
        response: AlertsResponse,
        limit: Int,
        isPagination: Boolean
    ) {
        val newItems = toAlertItems(response.result)

        val updatedItems: List<AlertListItem> = when {
            // An empty page while rows are held republishes the filtered current rows with no
            // marker and leaves offset unchanged. If nothing is held either, the else branch shows
            // EmptyState.
            newItems.isEmpty() && alertItems.isNotEmpty() -> filterBySearch(alertItems, searchQuery).toMutableList()
            // A single alert whose out_result is "false" means there are no more alerts to load
            newItems.size == 1 && newItems[0].alert.out_result == "false" -> {
                val originalListSize = alertItems.size
                alertItems = removeDuplicateAlerts()
                val updatedItemsOpt = filterBySearch(alertItems, searchQuery).toMutableList()
                // Subtracts the duplicates counted so far, so offset 100 with removedCount 10
                // becomes 90. removedCount is then reset to the rows this dedupe removed.
                offset -= removedCount
                removedCount = originalListSize - alertItems.size
                endReached = true
                // This path adds no EndMarker.
                updatedItemsOpt.ifEmpty { updatedItemsOpt + AlertListItem.EmptyState }
            }
            else -> {
                val originalListSize = alertItems.size
                alertItems.addAll(newItems)
                alertItems = removeDuplicateAlerts()

                if (isPagination) {
                    if (originalListSize < alertItems.size) {
                        // For example, 50 rows held and 50 fetched, with 45 kept and removedCount
                        // 2, gives 95 rows and offset += 95 + 2 - 50 = 47.
                        offset += (alertItems.size + removedCount) - originalListSize
                    }
                } else {
                    // Counts the rows the server returned. For example, 0 rows held, 50 rows returned
                    // and 48 left after dedupe adds 2 to removedCount.
                    removedCount += (originalListSize + newItems.size) - alertItems.size
                    offset += newItems.size
                }

                // The saved latest-alert timestamp comes from the first raw row, before dedupe.
                response.result.firstOrNull()?.let { preferencesManager.saveLatestAlertTimestamp(it.event_ts) }


                val filtered = filterBySearch(alertItems, searchQuery).toMutableList()
                when {
                    filtered.isEmpty() -> filtered + AlertListItem.EmptyState
                    isPagination -> {
                        // A paged load keeps an EndMarker only if the list already published
                        // contains one.
                        if (alertsLiveData.value.hasEndMarker()) filtered + AlertListItem.EndMarker else filtered
                    }
                    else -> filtered + AlertListItem.EndMarker
                }
            }
        }

        // loadNextPage fetches without showing the dialog, so only non-paged loads hide it.
        if (!isPagination) {
            showProgressDialog(false)
        }
        alertsLiveData.l(updatedItems)
    }

    private fun searchVehicle(query: String) {
        searchQuery = query
        var filteredList = filterBySearch(alertItems, query)

        if (filteredList.isEmpty()) {
            filteredList = listOf(AlertListItem.EmptyState)
        } else if (!endReached) {
            filteredList = filteredList + AlertListItem.EndMarker
        }

        alertsLiveData.l(filteredList)
    }

    private fun fetchAlerts(
        offset: Int,
        limit: Int,
        isPagination: Boolean = false,
        isShowingProgress: Boolean = true
    ) {
        // The response is handled on the main thread, so handleResponse changes the view-model
        // state there.
        val disposable = mAlertsRepository.getAlerts(offset, limit, "").subscribeOn(Schedulers.c())
            .doOnSubscribe {
                showProgressDialog(isShowingProgress)
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                handleAlertsResponse(response, limit, isPagination)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->

            }) { error ->
                if (!isPagination) {
                    // A paged failure, including a thrown ApiError, is only logged below.
                    showProgressDialog(false)
                    onError(error)
                }
                logEvent(
                    mApplication,
                    "alert ",
                    "apifailed",
                    mapOf("apiName" to "vehicle_fetch_alerts_for_dashboard"))

            }

        addToDisposeBag(disposable)
    }

    /**
     * True when the list is non-null and holds an EndMarker anywhere, not just last; null gives
     * false.
     */
    private fun List<AlertListItem>?.hasEndMarker(): Boolean {
        return this?.lastOrNull { it is AlertListItem.EndMarker } != null
    }

    fun reload() {
        fetchAlerts(offset, 50)
    }

    fun loadNextPage() {
        if (alertItems.isEmpty()) return
        // Pages always request offset 0 with limit 50 and no dialog, and removeDuplicateAlerts
        // drops rows already held. Nothing happens before the first rows arrive.
        fetchAlerts(0, 50, true, false)
    }

    fun resetAndReload() {
        // Paging state is cleared before the fetch so handleResponse counts from zero.
        alertItems.clear()
        endReached = false
        offset = 0
        removedCount = 0
        fetchAlerts(0, 50)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}

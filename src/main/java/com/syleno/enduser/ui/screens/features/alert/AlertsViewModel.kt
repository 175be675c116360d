/*
 * Loads alerts page by page from AlertRepository, keeps the combined list in distinctAlerts and
 * emits each new list on alertsFlow. A collector started in init filters every emitted list by
 * searchQuery and posts the result to alertsLiveData. Callers reset page, hasMore and searchQuery
 * before reloading. fetchAlerts sets hasMore from each response and advances page only when a
 * load-more call appends.
 */
package com.syleno.enduser.ui.screens.features.alert

import alert.AlertItem
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.preferences.AuthPreferences
import app.data.AlertRepository
import utils.collectIn

class AlertsViewModel(
    val application: Application,
    val preferencesManager: AuthPreferences,
    private val mAlertsRepository: AlertRepository,
) : BaseViewModel() {
    /** The application context, for the analytics calls of the error handler. */
    val context: android.content.Context get() = application
    /**
     * Zero-based index of the last page appended; the repository is always asked for one higher.
     */
    var page = 0
    var hasMore = false
    var itemCount =0
    var distinctAlerts = arrayListOf<AlertItem>()
    var searchQuery =""
    val alertsFlow = MutableSharedFlow<List<AlertItem>>()
    val alertsLiveData = MutableLiveData<List<AlertItem>>()
       init {
           fetchAlerts(page, false, true)
           alertsFlow.collectIn(viewModelScope) { alerts ->
               alertsLiveData.postValue(filterAlerts(alerts, searchQuery))
           }
       }
    /**
     * An alert is kept if the query appears, ignoring case, in its registration, either vehicle
     * description or its key. An empty query is contained in every string, so it keeps the whole
     * list.
     */
    private fun filterAlerts(list: List<AlertItem>, query: String): ArrayList<AlertItem> {
        val filteredList = arrayListOf<AlertItem>()
        list.forEach { alert ->
            var isMatched = alert.alert.registration.contains(query, true)
            isMatched =
                isMatched || alert.alert.out_client_vehicle_description
                    .contains(query, true)
            isMatched = isMatched || alert.alert.out_vehicle_description.contains(query, true)
            isMatched = isMatched || alert.key.contains(query, true)
            if (isMatched) {
                filteredList.add(alert)
            }
        }
        return filteredList
    }
    /**
     * Removes duplicates from the stored list by a chain of alert fields and keeps the first alert
     * of each equal group; key is not part of the comparison.
     */
    fun distinctAlerts(): ArrayList<AlertItem> {
        val alertsList =distinctAlerts
        return alertsList.distinctBy {
            it.alert.event_ts to
                    it.alert.group_description to
                    it.alert.notification_contact to
                    it.alert.notification_msg to it.alert.registration to it.alert.state_colour to
                    it.alert.status to it.alert.status_description to it.alert.trigger_description to
                    it.alert.trigger_description2 to it.alert.out_result to it.alert.out_message to it.alert.out_vehicle_description to
                    it.alert.out_client_vehicle_description
        }.toMutableList() as ArrayList<AlertItem>

    }
    fun fetchAlerts(
        page: Int,
        isLoading: Boolean = false,
        isSwipeRefreshLayoutShown: Boolean,
    ) {
        viewModelScope
            .launch(
                ViewModelExceptionHandler(isSwipeRefreshLayoutShown, this@AlertsViewModel, this@AlertsViewModel),
                CoroutineStart.DEFAULT
            ) {

                // A reload passes 0 and asks for page 1; the first load-more passes page + 1 = 1
                // and asks for page 2.
                val response = mAlertsRepository.fetchAlerts(
                    page + 1, "", 50, 50, isLoading
                )

                val alertList = response.data.orEmpty()
                    .alerts?.filterNotNull() ?: listOf()
                hasMore = response.data.orEmpty().has_more
                // A load-more appends only when earlier alerts exist and then advances page; with
                // an empty list nothing is emitted and page stays the same.
                if (isLoading) {
                    if (distinctAlerts().isNotEmpty()) {
                        distinctAlerts = arrayListOf<AlertItem>().apply {
                            addAll(distinctAlerts())
                            addAll(alertList)
                        }
                        alertsFlow.emit(distinctAlerts)
                        this@AlertsViewModel.page++
                    }

                } else {
                    // Any other call replaces the whole list with this page's alerts.
                    distinctAlerts = arrayListOf<AlertItem>().apply {
                        addAll(alertList)
                    }
                    alertsFlow.emit(distinctAlerts)
                }
            }
    }

}

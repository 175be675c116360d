package com.syleno.enduser.ui.screens.product_services.startprevent

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import io.reactivex.subjects.PublishSubject
import app.data.StartPreventRepository
import rxutil.debounceMillis
import startprevent.VehicleListItem
import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.viewModelScope
import flows.collectIn
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for start-prevent vehicle list.
 *
 * Periodically refreshes ignition status and groups vehicles into OFF first, then ON.
 */
class StartPreventViewModel(
    private val repository: StartPreventRepository
) : BaseViewModel() {

    /** Last loaded statuses; source for building/filtering list items. */
    private var vehicleStatuses = MutableLiveData<List<GetInhibitStatusAllModel>>(emptyList())
    private val items = MutableLiveData<List<VehicleListItem>>()
    val itemsLiveData: LiveData<List<VehicleListItem>> = items
    private var searchText: String? = null
    val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

    private var handler = Handler(Looper.getMainLooper())
    private val refreshTask = object : Runnable {
        override fun run() {
            // Progress and errors show only while no statuses are loaded (the first run, or after
            // an empty result); later refreshes run silently.
            loadStatus(vehicleStatuses.value?.isEmpty() == true)
            // Reschedules itself every 30 s on the main looper until onCleared removes it.
            handler.postDelayed(this, 30000L)
        }
    }

    init {
        // The first load runs on a later main-loop pass, not during construction.
        handler.post(refreshTask)
        debounceMillis(searchSubject, 100L).subscribe {
            onSearchText(it)
        }.let { d -> d.addTo(getDisposeBag()) }
    }

    /**
     * Stores the latest search text and rebuilds the visible list from the loaded statuses.
     */
    private fun onSearchText(text: String?) {
        searchText = text
        items.postValue(vehicleStatuses.value?.let { buildItems(it, text) })
    }

    /**
     * Builds the full list with section headers, then applies [filterItems] with the given query.
     */
    private fun buildItems(data: List<GetInhibitStatusAllModel>, query: String?): List<VehicleListItem> {
        val list = mutableListOf<VehicleListItem>()
        list.add(VehicleListItem.HeaderItem(R.string.List_of_Vehicles_Ignition_Off))
        data.forEach {
            // Ignition code 1 is listed under Off and code 2 under On; vehicles with any other
            // value appear in neither section. Both headers are always added, even when empty.
            if (it.out_ignition == "1".toInt()) {
                list.add(VehicleListItem.VehicleItem(it))
            }
        }
        list.add(VehicleListItem.HeaderItem(R.string.List_of_Vehicles_Ignition_On))
        data.forEach {
            if (it.out_ignition == "2".toInt()) {
                list.add(VehicleListItem.VehicleItem(it))
            }
        }
        return filterItems(list,query)
    }

    /** Keeps headers and vehicles whose registration or descriptions contain the query, ignoring case. */
    private fun filterItems(list: List<VehicleListItem>, query:String?):List<VehicleListItem>{
        if (query.isNullOrEmpty()) {
            return list
        } else {
            return list.filter {
                when (it) {
                    is VehicleListItem.VehicleItem -> {
                        if ((it.vehicle.outRegistration?.contains(query, true) == true) || (it.vehicle.clientVehicleDesc.contains(query, true)) || (it.vehicle.vehicleDesc.contains(query, true))) return@filter true
                    }
                    else -> return@filter true
                }
                // Headers are always kept, so a section header stays even if none of its vehicles
                // match.
                false
            }
        }
    }

    private fun updateVehicles(data: List<GetInhibitStatusAllModel>?) {
        vehicleStatuses.postValue(data)
        // Reapplies the current search text so a periodic refresh keeps the user's filter.
        items.postValue(data?.let { buildItems(it, searchText) })
    }

    /**
     * Fetches the ignition status of all vehicles; [showProgress] also controls progress and error display.
     */
    fun loadStatus(showProgress: Boolean) {
        repository.getInhibitStatusAll()
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                if (showProgress) showProgressDialog()
            }
            ?.subscribe({ result ->
                if (showProgress)
                    hideProgressDialog()
                // Only errorCode 1 replaces the data; any other code leaves the previous list
                // shown.
                if (result?.errorCode == 1) {
                    updateVehicles(result.data)
                } else if (showProgress) {
                    result?.error?.let { setErrorMessage(it) }
                }

            }, {
                // Failures in silent refreshes are dropped; the next scheduled run retries.
                if (showProgress) {
                    hideProgressDialog()
                    sendErrorMessage(it)
                }
            })?.let { it.addTo(getDisposeBag()) }
    }

    /** Reloads the statuses (after an SMS code was confirmed, or on refresh). */
    fun toggleInhibit(showProgress: Boolean) = loadStatus(showProgress)

    /** The search text, as the list layout hands it over; each value goes on to [searchSubject]. */
    @JvmField val statusFlow = MutableStateFlow<CharSequence?>(null)

    init {
        statusFlow.collectIn(viewModelScope) { text -> if (text != null) searchSubject.onNext(text.toString()) }
    }

    /**
     * Asks to switch the start inhibit of a vehicle (the server sends the SMS code), then reloads
     * the statuses, which show the vehicle waiting for its code.
     */
    fun changeInhibit(vehicleId: Int, showProgress: Boolean) {
        repository.requestInhibitChange(vehicleId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { if (showProgress) showProgressDialog() }
            .subscribe({
                if (showProgress) hideProgressDialog()
                loadStatus(false)
            }, {
                if (showProgress) hideProgressDialog()
                sendErrorMessage(it)
            })
            .addTo(getDisposeBag())
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the refresh loop; otherwise the handler keeps reposting the task and holding this
        // ViewModel.
        handler.removeCallbacks(refreshTask)
    }
}

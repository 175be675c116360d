/*
 * Loads vehicles, groups them under ignition-off and ignition-on headers, and filters them by text
 * pushed into searchSubject. Construction calls loadVehicles and subscribes to the subject, so
 * each text passing debounce(100L) is saved in searchText and applied to the cached vehicles. Each
 * vehicle load rebuilds the list with the last searchText, so the filter survives reloads.
 * loadStatus fetches one vehicle's status after recording its id as the selected item. All
 * subscriptions go into compositeDisposable.
 */
package com.syleno.enduser.ui.screens.norletro

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.NorleTroStatusModel
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import com.syleno.mantelematics.R
import preferences.PreferencesManager
import repository.CarWatchUpdateStatusRepository
import repository.CarWatchVehiclesRepository
import utils.ClickDebouncer
import utils.debounce
import io.reactivex.rxkotlin.addTo

class GetNorleTroVehiclesViewModel(
    application: Application,
    preferencesManager: PreferencesManager,
    private val mNorletroUpdateStatusRepository: CarWatchUpdateStatusRepository,
    private val mNorletroVehiclesRepository: CarWatchVehiclesRepository,
) : BaseAndroidViewModel(application, preferencesManager) {

    /**
     * The list starts empty rather than null, so a search that arrives before the first load still
     * produces a list made of the two headers.
     */
    private val vehicles = MutableLiveData(listOf<NorleTroVehicleModel.Datum>())
    private val vehicleItems = MutableLiveData<List<VehicleListItem>>()
    private val vehicleListItems: LiveData<List<VehicleListItem>> = vehicleItems
    private val status = MutableLiveData<NorleTroStatusModel>()
    private val norleTroStatusModel: LiveData<NorleTroStatusModel> = status
    private val selectedId = MutableLiveData<Int?>()
    private val selectedItem: LiveData<Int?> = selectedId
    private val subject = io.reactivex.subjects.PublishSubject.create<String>()
    val searchSubject = subject
    val showProgress = MutableLiveData(false)
    /**
     * Null until the first search emission.
     */
    private var searchText: String? = null

    init {
        loadVehicles()
        // Debounced search
        subject
            .debounce(100L)
            .subscribe(
                { text ->
                    searchText = text
                    vehicleItems.o(vehicles.value?.let { showVehicles(it, text) })
                },
                { throwable -> ClickDebouncer.report(throwable) }
            ).let { it.addTo(compositeDisposable) }
    }

    private fun showVehicles(
        list: List<NorleTroVehicleModel.Datum>,
        search: String?,
    ): List<VehicleListItem> {
        // Both headers are added unconditionally, so each appears even when its section is empty.
        val vehicleItems = mutableListOf<VehicleListItem>()
        // Ignition off section
        vehicleItems.add(VehicleListItem.HeaderItem(R.string.List_of_Vehicles_Ignition_Off))
        list.forEach { veh ->
            if (veh.outIgnition.contains("1")) {
                vehicleItems.add(VehicleListItem.VehicleItem(veh))
            }
        }
        // Ignition on section
        vehicleItems.add(VehicleListItem.HeaderItem(R.string.List_of_Vehicles_Ignition_On))
        list.forEach { veh ->
            if (veh.outIgnition.contains("2")) {
                vehicleItems.add(VehicleListItem.VehicleItem(veh))
            }
        }
        return filterBySearch(vehicleItems, search)
    }

    private fun filterBySearch(
        vehicleItems: List<VehicleListItem>,
        search: String?,
    ): List<VehicleListItem> {
        if (search.isNullOrEmpty()) return vehicleItems
        // Headers always pass. A vehicle matches case-insensitively on registration (which may be
        // null), client description or description; for example, "ab" matches registration
        // "XAB12".
        return vehicleItems.filter { vehicleListItem ->
            when (vehicleListItem) {
                is VehicleListItem.VehicleItem -> {
                    vehicleListItem.datum.outRegistration?.contains(search, true) == true ||
                            vehicleListItem.datum.clientVehicleDesc.contains(search, true) ||
                            vehicleListItem.datum.vehicleDesc.contains(search, true)
                }

                else -> true
            }
        }
    }

    fun getNorleTroStatusModel(): LiveData<NorleTroStatusModel> = norleTroStatusModel

    fun getSelectedItem(): LiveData<Int?> = selectedItem

    fun getVehicleListItems(): LiveData<List<VehicleListItem>> = vehicleListItems

    fun loadVehicles() {
        mNorletroVehiclesRepository.fetchVehicles()
            ?.o(io.reactivex.schedulers.Schedulers.io())
            ?.g { showProgressDialog(true) }
            ?.s(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.q({ v: NorleTroVehicleModel? ->
                showProgressDialog(false)
                v?.let {
                    // On errorCode 1, the data is cached and the list is rebuilt with the current
                    // search text. A null response only turns progress off.
                    if (v.errorCode == 1) {
                        vehicles.o(v.data)
                        vehicleItems.o(showVehicles(v.data, searchText))
                    } else {
                        v.error?.let { sendErrorMessage(it) }
                    }
                }
            }) { e: Throwable -> this.onError(e) }
            ?.let { it.addTo(compositeDisposable) }
    }

    fun loadStatus(
        id: Int?,
        vehicleType: Int?,
        vehicleUid: Int?,
    ) {
        // The id is recorded before the request, so it stays selected even if the fetch fails or
        // the repository returns null.
        selectedId.o(id)
        mNorletroUpdateStatusRepository.fetchStatus(id, vehicleType, vehicleUid)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe { showProgressDialog(true) }
            ?.subscribe(
                { onSuccess(it) },
                {
                    showProgressDialog(false)
                    ClickDebouncer.report(it)
                    this.onError(it)
                }
            )?.let { it.addTo(compositeDisposable) }
    }

    private fun onSuccess(norleTroStatusModel: NorleTroStatusModel?) {
        // A null model skips showProgressDialog(false) as well, because that call sits inside this
        // block.
        norleTroStatusModel?.let {
            showProgressDialog(false)
            if (norleTroStatusModel.errorCode == 1) {
                status.o(norleTroStatusModel)
            } else {
                norleTroStatusModel.error?.let { sendErrorMessage(it) }
            }
        }
    }

}

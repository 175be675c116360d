/*
 * Loads camera-equipped vehicles from ObroVanRepository, fills in a description from the fleet
 * list, and publishes a sectioned list filtered by search text. Construction starts the load and
 * subscribes to the search subject. Each debounced query is stored and reapplied to the last
 * loaded vehicles, and each load reapplies the last stored query, so results and queries can
 * arrive in either order. Filtering keeps the headers and matches registration or description
 * without regard to case.
 */
package com.syleno.enduser.ui.screens.obrovan.vehicle_camera

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.data.obrovan.VehiclesCameraList
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import io.reactivex.subjects.PublishSubject
import k4.FleetListRepository
import k4.ObroVanRepository
import io.reactivex.rxkotlin.addTo
import com.syleno.enduser.extension.Analytics
import extensions.applySchedulers
import com.syleno.enduser.extension.debounceInput
import com.syleno.enduser.extension.logError
import q5.VehicleListItem

class VehiclesCameraViewModel(private val application: Application, private val mObroVanRepository: ObroVanRepository,private val mFleetListRepository: FleetListRepository) : BaseViewModel() {

    /**
     * Unfiltered vehicles are kept so a new query can re-filter without reloading.
     */
    private val _vehicles = MutableLiveData<List<VehicleObroVanItem>>(emptyList())

    private val _filteredVehicles = MutableLiveData<List<VehicleListItem>>()
    val filteredVehicles: LiveData<List<VehicleListItem>> = _filteredVehicles

    private val searchSubject = PublishSubject.create<String>()

    /**
     * Stays null until the first query arrives, so a load before any search shows every vehicle.
     */
    private var searchText : String? = null

    /**
     * Callers push query text into this subject, and it is only read through the debounced
     * subscription in init.
     */
    fun getSearchSubject() = searchSubject

    init {
        loadVehicles()
        searchSubject
            .debounceInput(100L)
            .subscribe({
                searchText = it
                // Before any load the vehicle list is the initial empty list, so a query then
                // yields just the two section headers.
                _filteredVehicles.value = _vehicles.value?.let { list -> filterVehicles(list, it) }
            }, {
                it.logError()
            }).addTo(disposeBag)
    }

    fun loadVehicles() {
        mObroVanRepository.getVehiclesCameraList()
            ?.applySchedulers()
            ?.doOnSubscribe { showProgressDialog() }
            ?.subscribe({
                hideProgressDialog()
                when (it.errorCode) {
                    1 -> {
                        Analytics.logEvent(application, "ObroVan", "apisuccess", mapOf("apiName" to "get_vehicles_camera_list"))
                        // Only the first map in the result list is processed.
                        processVehicles(it.result?.get(0))
                    }
                    else -> {
                        Analytics.logEvent(application, "ObroVan", "apifailed", mapOf("apiName" to "get_vehicles_camera_list"))
                        it.error?.let { error ->
                            setErrorMessage(error)
                        }
                    }
                }
            }, {
                hideProgressDialog()
                sendErrorMessage(it)
            })?.let {
                addToDisposeBag(it)
            }
    }

    /**
     * Each map key becomes the item's first constructor argument, and LinkedHashMap keeps the
     * server's entry order.
     */
    private fun processVehicles(vehicles: LinkedHashMap<String, VehiclesCameraList>?) {
        val list = arrayListOf<VehicleObroVanItem>()
        // Collects one item per vehicle entry; the mapped result itself is not used
        vehicles?.mapKeys {
            list.add(VehicleObroVanItem(it.key, it.value))
        }
        list.forEach {
            // The fleet list is fetched once per vehicle and matched by registration. A non-empty
            // client description wins, else the vehicle description is used, so "" and "Van 3"
            // give "Van 3". No match gives null.
            it.vehicleInfo.client_vehicle_description = mFleetListRepository.getFleetList()
                ?.firstOrNull { f->
                    it.vehicleInfo.registration == f.registration
                }
                ?.let { m ->
                    m.clientVehicleDescription.takeIf { d -> d?.isNotEmpty() == true }
                        ?: m.vehicleDescription
                }
        }
        // Raw vehicles are stored before filtering so that later queries work on this latest load.
        _vehicles.value = list
        _filteredVehicles.value = filterVehicles(list, searchText)

    }

    /**
     * Both headers are always added even when their section is empty. Vehicles whose status is
     * neither "active" nor "inactive" are dropped.
     */
    private fun filterVehicles(list: List<VehicleObroVanItem>, searchText: String?): List<VehicleListItem> {
        val onlineVehicle = arrayListOf<VehicleListItem>().apply {
            add(VehicleListItem.Header(R.string.camera_active))
            list.forEach { vehicle ->
                if(vehicle.vehicleInfo.status == "active") {
                    add(VehicleListItem.Vehicle(vehicle))
                }
            }
            add(VehicleListItem.Header(R.string.camera_inactive))
            list.forEach { vehicle ->
                if(vehicle.vehicleInfo.status == "inactive") {
                    add(VehicleListItem.Vehicle(vehicle))
                }
            }
        }
        return filterItems(onlineVehicle, searchText)
    }

    private fun filterItems(items: List<VehicleListItem>, searchText: String?): List<VehicleListItem> {
        // A null or empty query returns the sectioned list unchanged.
        return if (!searchText.isNullOrEmpty()) {
            items.filter {
                when(it) {
                    is VehicleListItem.Vehicle -> {
                        // Headers always pass, so a query matching no vehicle still leaves both
                        // headers. For example, "ab1" matches registration "XAB12".
                        it.item.vehicleInfo.registration.contains(searchText, ignoreCase = true) || it.item.vehicleInfo.client_vehicle_description?.contains(searchText, ignoreCase = true) == true
                    }
                    else -> true
                }
            }
        }
        else items
    }
}

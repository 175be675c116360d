/*
 * Keeps a vehicle picker's fleet and the rows it shows, which are vehicle rows or a single loading
 * or failure status row. Vehicles come from the cached fleet model or, when that is empty, from a
 * repository load that then runs updateVehicles again. Search text reaches filterVehicles through
 * searchWatcher and searchFlow, or directly through vehicleCondition, narrowing visibleVehicles
 * from allVehicles. selectVehicle moves the selected flag and publishes the choice, while
 * selectedFleet keeps a vehicle in saved state so updateVehicles can mark it again.
 */
package com.syleno.enduser.ui.screens.pickers.vehicle_picker

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.base.BaseViewModel
import errors.ErrorStatus
import errors.Status
import flows.collectIn
import flows.createQueryFlow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.FleetListRepository
import velderex.VehicleVM

class VeldeRexViewModel(
        private val fleetListRepository: FleetListRepository,
        savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private var filterText = ""

    private val searchFlow = createQueryFlow<String>()
    val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            filterText = s?.toString().orEmpty()
            searchFlow.tryEmit(filterText)
        }
    }

    private val _selectedVehicle = MutableLiveData<FleetList?>()
    val selectedVehicle: MutableLiveData<FleetList?> = _selectedVehicle

    /**
     * Held in SavedStateHandle, so it comes back with the ViewModel's saved state; it is written
     * only when updateVehicles gets an autoSelect.
     */
    private val selectedFleetLiveData = savedStateHandle.getLiveData<FleetList>("SELECTEDVEHICLE_KEY")
    val selectedFleet: LiveData<FleetList> = selectedFleetLiveData

    init {
        searchFlow.collectIn(viewModelScope) {
            filterVehicles(it)
        }
    }

    private val allVehicles = mutableListOf<VehicleVM>()
    /**
     * After updateVehicles this is the same list instance as allVehicles, so edits through one
     * show in the other; after filterVehicles it is a separate filtered copy.
     */
    private var visibleVehicles = mutableListOf<VehicleVM>()
    @JvmField val _vehicleList = MutableLiveData<List<Any>>()
    val vehicleList: LiveData<List<Any>> = _vehicleList

    /**
     * A lazy job that has not started reports isActive false, so the first updateVehicles that
     * finds no cache replaces this job and starts the new one.
     */
    @JvmField var loadJob: Job = loadFleet()

    // The job is created lazily and only started from updateVehicles
    fun loadFleet(autoSelect: FleetList? = null): Job = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        // The failure row takes the place of the loading row.
        _vehicleList.postValue(listOf(ErrorStatus(Status.FAILURE, exception, 4)))
    }, CoroutineStart.LAZY) {
        fleetListRepository.getFleetList()
        // Runs while loadJob is still active, so if the cache is still empty this posts the
        // loading row again but starts no second load.
        updateVehicles(autoSelect)
    }

    // Proccess search keywords
    fun filterVehicles(filter: String) {
        // Matching ignores case; a vehicle without a registration never matches, and an empty
        // filter matches every vehicle that has one.
        allVehicles.filter {
            (it.vehicle.registration?.lowercase()?.contains(filter,true)?: false)
        }.toMutableList().also {
            visibleVehicles = it
            _vehicleList.postValue(it)
        }
    }

    fun updateVehicles(autoSelect: FleetList? = null) {
        // Restores the mark: clears the first selected row, then marks the row whose id equals
        // selectedFleet's.
        if (allVehicles.isEmpty().not()) {
            allVehicles
                .indexOfFirst { it.selected }
                .takeIf { it != -1 }?.let {
                    allVehicles[it] = allVehicles[it].copy(selected = false)
                }
            selectedFleetLiveData.value?.let {fleetList->
                allVehicles
                    .indexOfFirst { it.vehicle.id == selectedFleetLiveData.value?.id }
                    .takeIf { it != -1 }
                    ?.let {
                allVehicles[it] = allVehicles[it].copy(selected = true)
            }
            }
            _selectedVehicle.postValue(selectedFleetLiveData.value)
            visibleVehicles = allVehicles
            _vehicleList.postValue(allVehicles)
            autoSelect?.let {
                selectVehicle(VehicleVM(autoSelect, true))
                // selectVehicle sets _selectedVehicle synchronously, so this copies the newly
                // picked vehicle into saved state.
                selectedFleetLiveData.value = _selectedVehicle.value
            }
        } else {
            // Placeholder row shown while no vehicles are loaded; replaced when the list is
            // posted, or by the error row when the load fails.
            _vehicleList.postValue(listOf(ErrorStatus(Status.LOADING, null, 4)))
            DataHelper.instance.getFleetListModel()?.fleetlist?.takeIf { it.isNotEmpty() }?.also {
                allVehicles.clear()
                allVehicles.addAll(it.map { VehicleVM(it, false) })

                visibleVehicles = allVehicles
                _vehicleList.postValue(allVehicles)
                autoSelect?.let {
                    selectVehicle(VehicleVM(autoSelect, true))
                    selectedFleetLiveData.value = _selectedVehicle.value
                }
            } ?: run {
                // Also stops repeated calls from launching a second load while one is running.
                if (!loadJob.isActive) {
                    loadJob = loadFleet(autoSelect)
                    loadJob.start()
                }
            }
        }
    }

    fun selectVehicle(vehicleVM: VehicleVM) {

        // Example: allVehicles [A, B*, C] and visibleVehicles [A, C] after a filter; selecting C
        // gives [A, B, C*] and [A, C*], and [A, C*] is posted, so the filtered view stays.
        val newItem = vehicleVM.copy(selected = true)

        allVehicles
            .indexOfFirst { it.selected }
            .takeIf { it != -1 }?.let {
                allVehicles[it] = allVehicles[it].copy(selected = false)
            }
        visibleVehicles
            .indexOfFirst { it.selected }
            .takeIf { it != -1 }?.let {
                visibleVehicles[it] = visibleVehicles[it].copy(selected = false)
            }

        // Rows are matched by vehicle id, so a vehicle not in the lists still becomes
        // _selectedVehicle but marks no row.
        var testItem = vehicleVM.vehicle
        allVehicles
            .indexOfFirst { it.vehicle.id == testItem.id }
            .takeIf { it != -1 }?.let {
                allVehicles[it] = newItem
            }

        visibleVehicles
            .indexOfFirst { it.vehicle.id == testItem.id }
            .takeIf { it != -1 }?.let {
                visibleVehicles[it] = newItem
            }
        _selectedVehicle.value = newItem.vehicle
        _vehicleList.postValue(visibleVehicles)
    }


    /** (for the carbon footprint screen) The vehicle confirmed in its picker. */
    val confirmedVehicle = MutableLiveData<FleetList?>()

    /** Loads (or shows the cached) vehicles, selecting [autoSelect]. */
    fun loadVehicles(autoSelect: FleetList?) = updateVehicles(autoSelect)

    /** The rows shown (= vehicleList). */
    val vehicleItems: LiveData<List<Any>>
        get() = vehicleList

    /** The selected vehicle as a flow. */
    val vehicleFlow: kotlinx.coroutines.flow.Flow<FleetList?>
        get() = selectedVehicle.asFlow()

    /** The search text a binding sets directly; each value filters the vehicles. */
    @JvmField
    val vehicleCondition = kotlinx.coroutines.flow.MutableStateFlow("")

    init {
        // A StateFlow hands its current value to a new collector, so the initial empty string also
        // goes through filterVehicles.
        vehicleCondition.collectIn(viewModelScope) { filterVehicles(it) }
    }
}

package com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.data.LanleNiaRepository
import flows.collectIn
import app.productservices.getVehicleTypes
import app.vehicletypes.VehicleTypeVM
import app.vehicletypes.copy

import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler

import errors.ErrorStatus
import errors.Status

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Loads vehicle types once and marks the one stored under KEY_SELECTED_VEHICLE_TYPE as selected.
 */
class VehicleTypePickerViewModel(private val licenseRepository: LanleNiaRepository, savedStateHandle: SavedStateHandle): BaseViewModel() {

    private val vehicleTypesFlow = MutableSharedFlow<List<LicenseVehicleTypesRes>>()

    init {
        // Every list the repository emits becomes the picker's rows, then a fresh selection pass
        // marks the saved type.
        vehicleTypesFlow.collectIn(viewModelScope) { types ->
            vehicleTypeItems.clear()
            vehicleTypeItems.addAll(types.map { VehicleTypeVM(it, false) })
            updateSelection()
        }
    }

    val vehicleTypeItems = ArrayList<VehicleTypeVM>()

    var displayedItems: MutableList<VehicleTypeVM> = ArrayList()
        private set

    val mutableSelectedType = MutableLiveData<LicenseVehicleTypesRes?>()
    val selectedType: LiveData<LicenseVehicleTypesRes?> = mutableSelectedType

    /**
     * Backed by SavedStateHandle, so the chosen type survives process recreation.
     */
    private val savedSelectedType: MutableLiveData<LicenseVehicleTypesRes> = savedStateHandle.getLiveData(KEY_SELECTED_VEHICLE_TYPE)
    val savedVehicleType: LiveData<LicenseVehicleTypesRes> = savedSelectedType

    val mutableVehicleTypes = MutableLiveData<List<Any>>()
    val vehicleTypes: LiveData<List<Any>> = mutableVehicleTypes

    /** The same list, as the failed-load handler sets its error row. */
    val vehicleTypesState: MutableLiveData<List<Any>>
        get() = mutableVehicleTypes

    /**
     * Created lazily: nothing is fetched until updateSelection starts it.
     */
    var loadJob: Job = loadVehicleTypes()

    /**
     * Repository errors go to ViewModelExceptionHandler instead of crashing viewModelScope.
     */
    fun loadVehicleTypes(): Job = viewModelScope.launch(ViewModelExceptionHandler(this, this), CoroutineStart.LAZY) {
        licenseRepository.getVehicleTypes().collect { vehicleTypesFlow.emit(it) }
    }

    fun updateSelection() {
        vehicleTypeItems.apply {
            if(isNotEmpty())  {
                // Clears the old mark first, so the list keeps at most one selected item.
                indexOfFirst { it.selected }.let { index ->
                    if (index != -1) set(index, get(index).copy(selected = false))
                }
                savedSelectedType.value?.let { selected ->
                    indexOfFirst { it.vehicleType.id == selected.id }.let { result ->
                        if (result != -1) set(result, get(result).copy(selected = true))
                    }
                }
                // Mirrors the saved value even when no item has a matching id; it may be null.
                mutableSelectedType.value = savedSelectedType.value
                displayedItems = this
                mutableVehicleTypes.value = this
            } else if (!loadJob.isActive) {
                // nothing loaded yet: show the placeholder row and start loading
                mutableVehicleTypes.value = listOf(ErrorStatus(Status.LOADING, null, 4))
                // A finished job cannot be started again, so an empty result is not fetched a
                // second time.
                loadJob.start()
            }
        }
    }
    /** The search text above the list: only the types whose description contains it are shown. */
    fun filter(text: CharSequence?) {
        val query = text?.toString().orEmpty()
        displayedItems = vehicleTypeItems.filter { query.isEmpty() || it.vehicleType.description.orEmpty().contains(query, ignoreCase = true) }.toMutableList()
        mutableVehicleTypes.value = displayedItems
    }

    /** Confirms the type picked in the list (the continue button). */
    fun confirmSelection() {
        savedSelectedType.value = mutableSelectedType.value
    }

    /** Forgets the picked type (a new vehicle is being entered) and shows the list afresh. */
    fun reset() {
        savedSelectedType.value = null
        mutableSelectedType.value = null
        updateSelection()
    }

    companion object {
        const val KEY_SELECTED_VEHICLE_TYPE = "SELECTEDVEHICLETYPE_KEY"
    }
}

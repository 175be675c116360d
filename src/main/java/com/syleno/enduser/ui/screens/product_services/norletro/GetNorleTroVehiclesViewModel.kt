/*
 * Loads the car-guard vehicles from NorleTroRepository, caches the raw list in emptyVehicles and
 * publishes a sectioned list through vehicles. refreshVehicles fetches and filters with lastQuery
 * at once. onSearchChanged only stores the query and fires refreshTrigger, whose debounced
 * collector filters the cached list again with no fetch. updateNorleTroState records the vehicle
 * id, runs UpdateNorleTroStateCoroutine, then reloads.
 */
package com.syleno.enduser.ui.screens.product_services.norletro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import flows.debounceCollect
import flows.mutableTriggerFlow
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.mantelematics.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.norletro.NorleTroListItem
import app.norletro.HeaderItem
import app.norletro.ModelItem
import app.data.NorleTroRepository
import app.norletro.UpdateNorleTroStateCoroutine
import com.syleno.enduser.network.apimodel.NorleTroStatusModel

@HiltViewModel
class GetNorleTroVehiclesViewModel @Inject constructor(
    private val mNorletroVehiclesRepository: NorleTroRepository
) : BaseViewModel() {

    private val _vehicles = MutableLiveData<List<NorleTroListItem>>()
    val vehicles: LiveData<List<NorleTroListItem>> = _vehicles

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _status = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = _status

    /*
     * The names the car-guard calls (app.norletro) use.
     */
    val norleTroVehiclesRepository: NorleTroRepository
        get() = mNorletroVehiclesRepository
    /**
     * Gives outside callers write access to the same LiveData that backs vehicles.
     */
    val vehiclesMutable: MutableLiveData<List<NorleTroListItem>>
        get() = _vehicles

    /** The vehicle whose guard was changed last, and the state the server gave it. */
    val statusViewModelId = MutableLiveData<Int?>()
    val norleTroStatus = MutableLiveData<NorleTroStatusModel?>()

    /** Switches the car guard of one vehicle on ([arm]) or off, then reloads the list. */
    fun updateNorleTroState(vehicleId: Int?, arm: Boolean) {
        // Set before the launch, so the id is visible to observers while the request is still
        // running.
        statusViewModelId.value = vehicleId
        viewModelScope.launch(ViewModelExceptionHandler(this, this)) {
            // arm is sent as 1 for on and 0 for off.
            UpdateNorleTroStateCoroutine(true, this@GetNorleTroVehiclesViewModel, this@GetNorleTroVehiclesViewModel, vehicleId, null, if (arm) 1 else 0).invoke(this)
            // This runs only after invoke returns; if invoke throws, the exception handler gets it
            // and the reload is skipped.
            refreshVehicles()
        }
    }

    private val refreshTrigger = mutableTriggerFlow()
    /**
     * Holds the last full fetch, not an empty list. Before the first load, a search yields only
     * the two headers.
     */
    val emptyVehicles = MutableLiveData<List<NorleTroVehicleModel>>(emptyList())
    @JvmField val isLoading = MutableLiveData(false)
    /**
     * refreshVehicles also applies this value, so a reload keeps the current filter.
     */
    var lastQuery: String? = null

    /** The search text typed above the list: the loaded vehicles are filtered by it. */
    fun onSearchChanged(text: CharSequence?) {
        // Null text is stored as null, which filterVehicles treats like an empty query, so no
        // filter is applied.
        lastQuery = text?.toString()
        refreshTrigger.tryEmit(Unit)
    }

    init {
        // Fetch vehicles when the ViewModel is created
        refreshVehicles()
        // Re-filter the loaded vehicles once the trigger has been quiet for 100 ms
        debounceCollect(refreshTrigger, 100L, viewModelScope) {
            // Filters the cached fetch and never calls the repository.
            _vehicles.value = filterVehicles(emptyVehicles.value.orEmpty(), lastQuery)
        }
    }

    /**
     * Builds a header and the outIgnition "1" vehicles, then a header and the "2" vehicles; other
     * values fall into no section. A query keeps a vehicle if its registration or either
     * description contains the query, ignoring case. For example, with A("1", "XAB-12"), B("2",
     * "CD-9") and query "ab", the result is [HeaderOff, A, HeaderOn].
     */
    fun filterVehicles(list: List<NorleTroVehicleModel>, query: String?): ArrayList<NorleTroListItem> {
        val items: ArrayList<NorleTroListItem> = arrayListOf()
        items.add(HeaderItem(R.string.List_of_Vehicles_Ignition_Off))
        list.forEach {
            // An exact match on "1", so values such as " 1" are left out.
            if (it.outIgnition.equals("1", false)) {
                items.add(ModelItem(it))
            }
        }
        items.add(HeaderItem(R.string.List_of_Vehicles_Ignition_On))
        list.forEach {
            if (it.outIgnition.equals("2", false)) {
                items.add(ModelItem(it))
            }
        }
        // Headers are always kept; vehicles must match the query
        return if (query.isNullOrEmpty()) items
        else items.filterTo(ArrayList()) { item ->
            item !is ModelItem
                    || item.norleTroVehicleModel.outRegistration?.contains(
                query,
                true/*not case-sensitive*/
            ) == true
                    || item.norleTroVehicleModel.clientVehicleDesc.contains(
                query,
                true/*not case-sensitive*/
            )
                    || item.norleTroVehicleModel.vehicleDesc.contains(
                query,
                true/*not case-sensitive*/
            )
        }
    }

    fun refreshVehicles() {
        // The finally block clears isLoading even when the fetch throws. On failure, neither list
        // is changed, so the old rows stay.
        viewModelScope.launch(ViewModelExceptionHandler(this, this)) {
            isLoading.value = true
            try {
                val vehicles = mNorletroVehiclesRepository.getNorleTroVehicles()
                // Cached before filtering, so later searches work on this fetch.
                emptyVehicles.value = vehicles
                _vehicles.value = filterVehicles(vehicles, lastQuery)
            } finally {
                isLoading.value = false
            }
        }
    }
}

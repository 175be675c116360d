package com.syleno.enduser.ui.screens.vehicle_detail_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.service.CarYearModel
import com.syleno.enduser.data.service.LicenceDetail
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import flows.collectDebounced
import flows.createSearchFlow
import app.vehicledetail.loadLicenceDetailsFromCarYears
import app.vehicledetail.loadLicenceDetailsWithProgress
import app.vehicledetail.loadVehicleListWithProgress
import repository.VehicleDetailsRepository
import java.util.Calendar
import java.util.Locale

/**
 * Supplies the brand, model and build-year lists for the current route, with brand and model lists
 * filtered by the debounced search query.
 */
class VehicleDetailSelectionViewModel (private val vehicleDetailsRepository: VehicleDetailsRepository) : BaseViewModel() {
    var searchQuery: String? = null
    val useApi = MutableLiveData(false)
    val mutableBuildYears = MutableLiveData<List<CarYearModel>>()
    val buildYears: LiveData<List<CarYearModel>> = mutableBuildYears
    val mutableSelectedMake = MutableLiveData<String>()
    val selectedMake: LiveData<String> = mutableSelectedMake
    val mutableTitle = MutableLiveData(R.string.title_vehicle_list)
    val title: LiveData<Int> = mutableTitle
    val mutableRoute = MutableLiveData("VEHICLE_LIST")
    val route: LiveData<String> = mutableRoute
    val mutableInitialRoute = MutableLiveData("VEHICLE_LIST")
    val initialRoute: LiveData<String> = mutableInitialRoute
    val mutableBrand = MutableLiveData<String>()
    val brand: MutableLiveData<String> = mutableBrand
    val mutableCarModel = MutableLiveData<String>()
    val carModel: LiveData<String> = mutableCarModel
    val items = MutableLiveData<List<LicenceDetail>?>(emptyList())
    val mutableFilteredItems = MutableLiveData<List<LicenceDetail>?>(emptyList())
    val filteredItems: LiveData<List<LicenceDetail>?> = mutableFilteredItems
    val searchFlow = createSearchFlow()

    /*
     * The names the selection page (app.vehicledetail) and its binding use for the same state.
     */
    /** The list shown: BRAND, MODEL, YEAR_MODEL or VEHICLE_LIST. */
    val detailType: MutableLiveData<String>
        get() = mutableRoute
    /** What the caller asked to pick (BRAND_MODEL picks a brand, then a model). */
    val selectionType: MutableLiveData<String>
        get() = mutableInitialRoute
    val selectionTypeArg: MutableLiveData<String>
        get() = mutableInitialRoute
    val brandArg: MutableLiveData<String>
        get() = mutableBrand
    val model: MutableLiveData<String>
        get() = mutableCarModel
    /** The picked entry of the list shown. */
    val selection: MutableLiveData<String>
        get() = mutableSelectedMake
    val makes: MutableLiveData<String>
        get() = mutableBrand
    val models: MutableLiveData<String>
        get() = mutableCarModel
    /** The whole list of the page, before the search filter. */
    val preview: MutableLiveData<List<LicenceDetail>?>
        get() = items
    /** The brand picked on this screen before the model (BRAND_MODEL only; a brand preset by the caller is not returned), and the entry picked (second). */
    val firstSelection: LiveData<String?>
        get() = if (selectionType.value == "BRAND_MODEL") mutableBrand else MutableLiveData(null)
    val secondSelection: MutableLiveData<String>
        get() = mutableSelectedMake

    fun loadDetails(type: String, value: String?) = loadSelection(type, value)

    fun updateDetails(list: List<LicenceDetail>?) = updateItems(list)

    suspend fun fetchDetails(): List<LicenceDetail> = fetchMakes()

    init {
        // Search input is applied 100 ms after the last change
        collectDebounced(searchFlow, 100L, viewModelScope) { query: String ->
            searchQuery = query
            // Reapplies the selection mark and the current query to the list already loaded.
            updateItems(items.value)
        }
    }

    /**
     * A null or empty query returns the list unchanged, even a null one. Otherwise the list must
     * be non-null. Matching is a case-insensitive substring test under Locale.ROOT, so "bm"
     * matches "BMW" whatever the device locale.
     */
    fun filterByQuery(findMakeOrModel: List<LicenceDetail>?, query: String?): List<LicenceDetail>? {
        if(query.isNullOrEmpty()) return findMakeOrModel
        val filteredModels = findMakeOrModel!!.filter { it.value.lowercase(
            java.util.Locale.ROOT
        ).contains(query.lowercase(
            java.util.Locale.ROOT
        )) }
        return filteredModels
    }

    fun updateItems(list: List<LicenceDetail>?) {
        // Items are rebuilt as copies, with only those whose value equals the selected make marked
        // as selected.
        items.setValue(list?.map { it.copy(selected = it.value == mutableSelectedMake.value) })
        // filteredItems becomes null when items is null.
        mutableFilteredItems.postValue(items.value?.let { selectedResponse -> filterByQuery(selectedResponse, searchQuery) })
    }

    private suspend fun fetchMakes(): List<LicenceDetail> {
        val response = vehicleDetailsRepository.fetchVehicleDetails(null, null)
        // Duplicate names collapse to one entry, and each name fills both LicenceDetail fields. A
        // null response gives an empty list.
        return response?.make?.distinctBy { it }?.map { LicenceDetail(it, it) }
                ?: emptyList()
    }

    suspend fun fetchModels(make: String?): List<LicenceDetail> {
        val response = vehicleDetailsRepository.fetchVehicleDetails(make, null)

        return response?.model?.distinctBy { it }?.map { LicenceDetail(it, it) }
            ?: emptyList()
    }


    suspend fun fetchBuildYears(make:String?,model:String?):List<CarYearModel>{
        // Without the API or a full make and model, every year since 1970 is offered
        if( useApi.value != true ||make.isNullOrBlank() || model.isNullOrBlank()) {
            val minYear: Int = 1970
            val maxYear: Int = Calendar.getInstance().get(Calendar.YEAR)
            val buildYears: MutableList<CarYearModel> = ArrayList()

            // The range includes the current year, so a current year Y yields Y − 1969 entries.
            for (year in minYear..maxYear) {
                buildYears.add(CarYearModel(year.toString()))
            }
            return  buildYears.reversed()
        }
        val response = vehicleDetailsRepository.fetchVehicleDetails(make, model)
        return  response?.buildYear?.map { CarYearModel(it) }
            ?: emptyList()
    }


    /**
     * The route is set before loading. A route equal to initialRoute gets its short title,
     * otherwise the combined brand/model title.
     */
    fun loadSelection(r: String, model: String?) {
        mutableRoute.setValue(r)

        when (r) {
            "MODEL" -> {
                launchWithProgress(true) {
                    // The models of the brand picked so far (the argument when none is).
                    loadLicenceDetailsWithProgress(false, this@VehicleDetailSelectionViewModel, this@VehicleDetailSelectionViewModel, model)
                }
                mutableTitle.setValue(if (initialRoute.value == "MODEL")
                    R.string.lbl_model
                else
                    R.string.title_brand_model)
            }
            "BRAND" ->{
                launchWithProgress(true) {
                    updateItems(fetchMakes())
                }
                mutableTitle.setValue(if (initialRoute.value == "BRAND")
                    R.string.lbl_brand
                else
                    R.string.title_brand_model)
            }
            "YEAR_MODEL" -> {
                launchWithProgress(true) {
                    // Years use the stored brand and carModel, not the model argument; they are the page's list.
                    loadLicenceDetailsFromCarYears(false, this@VehicleDetailSelectionViewModel, this@VehicleDetailSelectionViewModel)
                }
                mutableTitle.setValue(R.string.title_year_model)
            }
            else -> {
                // VEHICLE_LIST (any other route too): the account's vehicles, from the fleet loaded at start.
                launchWithProgress(false) {
                    mutableTitle.setValue(R.string.title_vehicle_list)
                    loadVehicleListWithProgress(false, this@VehicleDetailSelectionViewModel, this@VehicleDetailSelectionViewModel)
                }
            }

    }
}
}

/*
 * Holds the fleet vehicle list, the current search text and the chosen vehicle for the selection
 * screen. The list is loaded once, during construction, from DataHelper's fleet model. Raw search
 * strings pushed into searchSubject are debounced before they reach filterText, which the fragment
 * observes in order to call searchVehicles. The selection is stored by selectVehicle and read back
 * through getSelectedVehicle.
 */
package com.syleno.enduser.ui.screens.trips.logbook.selectvehicle

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.FleetVehicleModel.FleetList
import com.syleno.enduser.ui.base.BaseViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import util.Logger
import util.debounceMillis

class SelectVehicleViewModel : BaseViewModel() {
    /**
     * This starts as an empty list so it is never null, and init replaces it with the loaded
     * fleet.
     */
    private val vehicleListSource = MutableLiveData<ArrayList<FleetList>>(ArrayList())
    fun getVehicleList(): LiveData<ArrayList<FleetList>> = vehicleListSource

    private val filterActive = MutableLiveData<Boolean>(false)

    private val selectedVehicleSource = MutableLiveData<FleetList>()

    /**
     * This is public so the layout or fragment can push raw search text into it.
     */
    val searchSubject = PublishSubject.create<String>()
    private val filterTextSource = MutableLiveData<String>()
    val filterText: LiveData<String> = filterTextSource



    private val selectedVehicle: LiveData<FleetList> = selectedVehicleSource

    init {
        vehicleListSource.value = loadFleetList()

        // The 100 debounce means rapid typing updates filterText once, after a pause. The
        // subscription is disposed with disposeBag.
        searchSubject.debounceMillis(100L).subscribe {
            filterTextSource.value = it
        }.addTo(disposeBag)
    }

    private fun loadFleetList(): ArrayList<FleetList> {
        val arrayList = ArrayList<FleetList>()
        // Any exception is logged and whatever was gathered so far is returned, which may be an
        // empty list.
        try {
            val fleetListModel = DataHelper.getInstance().getFleetListModel()
            fleetListModel?.data?.let { arrayList.addAll(it.getFleetlist()) }
        } catch (e: Exception) {
            Logger.logException(e)
        }

        return arrayList
       }

    fun searchVehicles(filter: String): ArrayList<FleetList> {
        // An empty filter reloads from DataHelper instead of reusing vehicleListSource, and it
        // skips the hide_trips removal below.
        if (TextUtils.isEmpty(filter)) return loadFleetList()

        val arrayList: ArrayList<FleetList> = ArrayList<FleetList>()

        val vehicleList = vehicleListSource.value
        if (vehicleList != null) {
            // The match is a case-insensitive substring on registration: "ab" matches "XAB12".
            // Vehicles with a null registration never match.
            val filteredList = vehicleList.filter { fleet ->
                fleet.registration?.contains(filter, true) ?: false
            }
            arrayList.addAll(filteredList)
        }

        // Vehicles with hide_trips set to true are dropped only from filtered results.
        arrayList.removeAll { fleet -> fleet.hide_trips == true }
        return arrayList
    }

    /**
     * This exposes the mutable LiveData so the fragment can write the flag directly.
     */
    fun getFilterActive() = filterActive

    fun selectVehicle(id: FleetList) {
        selectedVehicleSource.value = id
    }

    fun getSelectedVehicle() = selectedVehicle
}

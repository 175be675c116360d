package com.syleno.enduser.ui.screens.geofences_pois

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.forms.SwitchingLambda
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import observers.ListStateObserver
import app.data.GeofenceRepository
import utils.FlowUtils

class GeoFencesPoisViewModel(
    val mapComponentsRepository: GeofenceRepository
) : BaseViewModel() {

    private val mapComponentUpdates: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    val mutableMapComponentType = MutableLiveData<Int>()
    /**
     * Same object as mutableMapComponentType. It stays unset until the fragment copies the type
     * from the intent.
     */
    val mapComponentType = mutableMapComponentType

    private val mutableGeoFences = MutableLiveData<Any?>()
    val geoFences = mutableGeoFences

    private val mutablePois = MutableLiveData<Any?>()
    val pois = mutablePois

    private val mutableFenceFilter = MutableLiveData<Any?>()
    val fenceFilter = mutableFenceFilter

    private val mutableSearchQuery = MutableLiveData<Any?>()
    val searchQuery = mutableSearchQuery

    private val mutableRefresh = MutableLiveData<Any?>()

    private val mutableLoading = MutableLiveData(true)
    val loading = mutableLoading

    init {
        // One observer is shared by all four LiveData sources, so a change to any of them triggers
        // it.
        val observer = ListStateObserver(4, this)

        FlowUtils.launchDebounced(
            mapComponentUpdates,
            200L,
            viewModelScope,
            SwitchingLambda(18, this)
        )

        // observeForever is not tied to a lifecycle, so the observer receives changes even while
        // no screen is active.
        geoFences.observeForever(observer)
        pois.observeForever(observer)
        fenceFilter.observeForever(observer)
        searchQuery.observeForever(observer)
    }
}

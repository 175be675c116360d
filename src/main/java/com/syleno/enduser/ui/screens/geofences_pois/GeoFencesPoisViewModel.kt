package com.syleno.enduser.ui.screens.geofences_pois

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.forms.SwitchingLambda
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import observers.ListStateObserver
import app.data.GeofenceRepository
import utils.FlowUtils
import app.data.GeofenceRepositoryImpl
import geofence.poi.callbacks.GeoFenceLoader
import geofence.poi.callbacks.GeoFencesExceptionHandler
import geofence.poi.callbacks.PoiListLoadCoroutine
import kotlinx.coroutines.launch

class GeoFencesPoisViewModel(
    val mapComponentsRepository: GeofenceRepository
) : BaseViewModel() {

    @JvmField val mapComponentUpdates: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    val mutableMapComponentType = MutableLiveData<Int>()
    /**
     * Same object as mutableMapComponentType. It stays unset until the fragment copies the type
     * from the intent.
     */
    @JvmField val mapComponentType = mutableMapComponentType

    val mutableGeoFences = MutableLiveData<Any?>()
    val geoFences = mutableGeoFences

    val mutablePois = MutableLiveData<Any?>()
    val pois = mutablePois

    val mutableFenceFilter = MutableLiveData<Any?>()
    val fenceFilter = mutableFenceFilter

    val mutableSearchQuery = MutableLiveData<Any?>()
    val searchQuery = mutableSearchQuery

    private val mutableRefresh = MutableLiveData<Any?>()

    private val mutableLoading = MutableLiveData(true)
    @JvmField val loading = mutableLoading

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

    /** The repository as built in ServiceProvider (get_geofences / get_pois). */
    val repository: GeofenceRepositoryImpl
        get() = mapComponentsRepository as GeofenceRepositoryImpl

    /** The kind of list shown: 0 geofences, anything else POIs (= mapComponentType). */
    @JvmField val listType: MutableLiveData<Int> = mutableMapComponentType

    /**
     * Loads the list of the current kind (get_geofences for 0, get_pois otherwise) into geoFences
     * or fenceFilter; failures end the loading state and go to the screen's error dialog.
     */
    fun loadMapComponents(showProgress: Boolean) {
        val kind = if ((mapComponentType.value ?: 0) == 0) 0 else 1
        val handler = GeoFencesExceptionHandler(this, this, kind)
        if (kind == 0) {
            viewModelScope.launch(handler, block = GeoFenceLoader(showProgress, this, this))
        } else {
            viewModelScope.launch(handler, block = PoiListLoadCoroutine(showProgress, this, null, this))
        }
    }

    /** The list's search text (matched against names, see SwitchingLambda kind 18). */
    fun search(text: String) {
        mapComponentUpdates.value = text
    }
}

/*
 * Holds the LiveData the details screen binds to and observes: a loading flag, the details, error
 * and directions events, and the selected component.
 */
package com.syleno.enduser.ui.screens.geofences_pois

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.BaseViewModel

class GeoFencePoiDetailsViewModel : BaseViewModel() {
    val scope = viewModelScope

    /**
     * Starts false, and the fragment sets it to true in onCreated.
     */
    val loadingState = MutableLiveData(false)
    private val pendingDetails = MutableLiveData<Any?>()
    val details = pendingDetails

    private val pendingError = MutableLiveData<Any?>()
    val error = pendingError

    private val pendingDirections = MutableLiveData<Any?>()
    val directions = pendingDirections

    /** The component the screen shows (the item sheet's share and navigate read it). */
    @JvmField val selectedComponent = MutableLiveData<Any?>()
}

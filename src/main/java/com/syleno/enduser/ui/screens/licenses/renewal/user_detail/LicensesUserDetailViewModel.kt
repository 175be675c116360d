/*
 * Holds the renewal user details in saved state and sets up nine error flows, one per form field.
 * During initialisation, each flow is collected in the view-model scope by a field updater given
 * that field's index. Collection stops when the view model is cleared. The events channel receives
 * its first value during construction, so an observer that subscribes later can still receive it.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.user_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.ui.base.BaseViewModel
import flows.collectIn
import flows.mutableFlow
import lanlenia.DismissListener
import lanlenia.UserDetailFieldUpdater
import events.MutableLiveEvent
import app.preferences.AuthPreferences
import app.data.LanleNiaRepository

class LicensesUserDetailViewModel constructor(
    private val licenseRepository: LanleNiaRepository,
    preferencesManager: AuthPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val nameError = mutableFlow()
    val mobileNumberError = mutableFlow()
    val streetAddressError = mutableFlow()
    val suburbError = mutableFlow()
    val postalCodeError = mutableFlow()
    val cityOrTownError = mutableFlow()
    val provinceError = mutableFlow()
    val emailError = mutableFlow()
    val prefixError = mutableFlow()

    /**
     * Saved under a fixed key, so the details survive process death. Only the prefix is set at
     * first. A chosen country with phone code 27 gives "+27", and no chosen country gives an empty
     * string.
     */
    val userDetailsState = savedStateHandle.getLiveData("USERDETAILS_KEY", LicencesUserDetails(
        name = null,
        mobileNumber = null,
        complexOrBuilding = null,
        streetAddress = null,
        suburb = null,
        postalCode = null,
        cityOrTown = null,
        province = null,
        email = null,
        phoneNumberCountryPrefix = preferencesManager.choosenCountry?.phoneCode?.let { "+$it" }.orEmpty(),
    ))

    val userDetails  = userDetailsState

    /** The same details, as the field updaters replace one field. */
    val mutableUserDetails
        get() = userDetailsState

    val eventChannel = MutableLiveEvent<Any>()
    val events = eventChannel

    /** The licence calls go through this repository (the basket request reads it). */
    val repository: LanleNiaRepository
        get() = licenseRepository

    /**
     * Indices 0 to 8 follow the order in which the flows are declared.
     */
    init {
        nameError.collectIn(viewModelScope, UserDetailFieldUpdater(this,0))
        mobileNumberError.collectIn(viewModelScope, UserDetailFieldUpdater(this,1))
        streetAddressError.collectIn(viewModelScope, UserDetailFieldUpdater(this,2))
        suburbError.collectIn(viewModelScope, UserDetailFieldUpdater(this,3))
        postalCodeError.collectIn(viewModelScope, UserDetailFieldUpdater(this,4))
        cityOrTownError.collectIn(viewModelScope, UserDetailFieldUpdater(this,5))
        provinceError.collectIn(viewModelScope, UserDetailFieldUpdater(this,6))
        emailError.collectIn(viewModelScope, UserDetailFieldUpdater(this,7))
        prefixError.collectIn(viewModelScope, UserDetailFieldUpdater(this,8))
        events.value = DismissListener
    }
}

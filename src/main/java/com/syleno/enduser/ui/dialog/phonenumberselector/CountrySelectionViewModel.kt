/*
 * Loads the country list once on creation and exposes it as selectable items, with the chosen
 * country held alongside. selectCountry updates both values, so that only items whose name matches
 * the chosen country carry the selected flag.
 */
package com.syleno.enduser.ui.dialog.phonenumberselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.country.select.SelectCountry
import app.auth.getCountries
import app.data.CountryRepository
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class CountrySelectionViewModel(
    private val newCountryRepository: CountryRepository
) : BaseViewModel() {

    private val _selectedCountry = MutableLiveData<Country?>()
    @JvmField val selectedCountry: LiveData<Country?> = _selectedCountry

    private val _countryItems = MutableLiveData<List<SelectCountry>>()
    val countryItems: LiveData<List<SelectCountry>> = _countryItems

    init {
        val onCountriesLoaded: (List<Country>) -> Unit = { countries ->
            _countryItems.value = countries.map { SelectCountry(it, false) }
        }
        // The empty handler swallows load failures, which leaves countryItems unset. Every loaded
        // item starts unselected, so a choice made before loading finishes is not shown in the
        // flags.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> },
            CoroutineStart.DEFAULT
        ) {
            onCountriesLoaded(newCountryRepository.getCountries())
        }
    }

    fun selectCountry(country: Country?) {
        _selectedCountry.value = country
        // Items are matched by name. A null country clears every flag, and if the list has not
        // loaded yet the items stay null.
        _countryItems.value = _countryItems.value?.map {
            SelectCountry(
                it.country,
                country?.name == it.country.name
            )
        }
    }
}

package com.syleno.enduser.ui.screens.licenses.renewal.province

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.LanleNiaRepository
import app.fragments2.ProvinceItem
import app.fragments2.copy
import errors.ErrorStatus
import errors.Status
import app.productservices.getProvinces
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProvincePickerViewModel @ViewModelInject constructor(private val licenseRepository: LanleNiaRepository) : BaseViewModel() {

	/**
	 * The job is created in the LAZY state, so constructing the view model fetches nothing. The
	 * first updateSelection with no provinces starts it.
	 */
	var loadProvincesJob: Job = loadProvinces()
	private val selectionFlow = MutableSharedFlow<ProvinceItem?>()

	val provinces = arrayListOf<ProvinceItem>()
	var visibleProvinces: MutableList<ProvinceItem> = ArrayList()
	var searchText: CharSequence? = null

	val mutableSelectedProvince = MutableLiveData<LicenseProvincesRes?>()
	val selectedProvince: LiveData<LicenseProvincesRes?> = mutableSelectedProvince

	val mutableProvinceResult = MutableLiveData<LicenseProvincesRes?>()
	val provinceResult: LiveData<LicenseProvincesRes?> = mutableProvinceResult


	val mutableError = MutableLiveData<List<Any>>()

	/** The same list, as the failed-load handler sets its error row. */
	val provincesState: MutableLiveData<List<Any>>
		get() = mutableError

	/** The province load, as the failed-load handler restarts it. */
	var loadJob: Job
		get() = loadProvincesJob
		set(value) {
			loadProvincesJob = value
		}
	val error: LiveData<List<Any>> = mutableError

	init {
		// Refresh the selection whenever a province is emitted
		selectionFlow.onEach { province ->
			updateSelection()
		}.launchIn(viewModelScope)
	}

	// Created lazily, started by updateSelection when there are no provinces yet
	fun loadProvinces(): Job =
		viewModelScope.launch(ViewModelExceptionHandler(this, this), CoroutineStart.LAZY) {
			val result = licenseRepository.getProvinces()
			// Cleared first so that a repeated load replaces the provinces rather than appending
			// duplicates.
			provinces.clear()
			provinces.addAll(result.map { ProvinceItem(it, false) })
			// Runs after the list fills so that a province chosen before loading shows as
			// selected.
			updateSelection()
		}

	/**
	 * Marks the chosen province as the only selected item of the province list,
	 * or starts loading the provinces if there are none yet
	 */
	fun updateSelection() {

		if (provinces.isEmpty()) {
			// isActive is false both before the lazy job starts and after it finishes. start()
			// only launches it the first time.
			if (!loadProvincesJob.isActive) {
				// Posts a single state row in place of the list while provinces are missing.
				mutableError.setValue(listOf(ErrorStatus(Status.LOADING, null, 4)))
				loadProvincesJob.start()
			}
			return
		}

		// Find a single selected item
		val index = provinces.indexOfFirst { it.selected }
		// Clears the previous selection. This method leaves at most one row selected, so clearing
		// the first match is enough.
		if (index != -1) {
			provinces[index] = provinces[index].copy(selected = false)
		}

		// Select only the matching item
		mutableProvinceResult.value?.let { selection ->
			val selectedIndex = provinces.indexOfFirst { it.province.id == selection.id }
			if (selectedIndex != -1) {
				provinces[selectedIndex] = provinces[selectedIndex].copy(selected = true)
			}
		}

		// Update the UI LiveData to show the updated values
		mutableSelectedProvince.setValue(mutableProvinceResult.value)
		// Re-applies the current search text so the shown rows stay filtered.
		filter(searchText)
	}

	/** The search text above the list: only the provinces whose name contains it are shown. */
	fun filter(text: CharSequence?) {
		searchText = text
		val query = text?.toString().orEmpty()
		visibleProvinces = provinces.filter { query.isEmpty() || it.province.description.orEmpty().contains(query, ignoreCase = true) }.toMutableList()
		mutableError.setValue(visibleProvinces)
	}

	/** Confirms the province picked in the list (the picker's button). */
	fun confirmSelection() {
		mutableProvinceResult.value = mutableSelectedProvince.value
	}

}

package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.carbonfootprint.CarbonFootprintAction
import app.carbonfootprint.CarbonFootprintDetailsRequest
import app.carbonfootprint.DateRangeState
import app.carbonfootprint.DefaultState
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import fi.MutableLiveEvent
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.CarbonFootprintRepository

class MyCarbonFootprintViewModel
constructor(
        private val esgRepository: CarbonFootprintRepository,
        savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val mutableState = MutableLiveData<MyCarbonFootprintState>()
    val state: LiveData<MyCarbonFootprintState> = mutableState

    // Seeded with DefaultState so the fragment asks for a summary as soon as it observes.
    val events = MutableLiveEvent<MyCarbonFootprintEvent>().apply {
        postEvent(DefaultState)
    }

    // StateFlow skips values equal to the current one, so dispatching an identical action does not
    // reach the repository again.
    private val stateFlow =
            MutableStateFlow<CarbonFootprintAction>(CarbonFootprintDetailsRequest(null))

    val sharedState: StateFlow<CarbonFootprintAction> = stateFlow.asStateFlow()

    // Default range runs from two days before to one day before the device date at construction.
    var dateFilter = DateRangeState(
        vehicleId = null,
        startTime = LocalDate.now().minusDays(2),
        endTime = LocalDate.now().minusDays(1),
    )

    private var dataJob: Job? = null
    var callback: kotlin.jvm.internal.k_2? = null

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> =
            mutableLoading

    init {
        // The repository collects actions for as long as viewModelScope lives.
        viewModelScope.launch { esgRepository.doCollect(stateFlow, this) }
    }

    fun dispatch(action: CarbonFootprintAction) {
        stateFlow.value = action
    }

    companion object {
        /**
         * Dates on or before 2023-01-01 become 2023-01-01. For example, 2022-12-31 becomes
         * 2023-01-01, while 2023-01-02 is kept.
         */
        fun clampToMinDate(viewModel: MyCarbonFootprintViewModel, date: LocalDate): LocalDate {
            return if (date.isAfter(LocalDate.of(2023, 1, 1))) {
                date
            } else {
                LocalDate.of(2023, 1, 1)
            }
        }

        fun clampToMinDateTime(date: LocalDateTime): LocalDateTime {
            return if (date.isAfter(LocalDateTime.of(2023, 1, 1, 0, 0, 0))) {
                date
            } else {
                LocalDateTime.of(2023, 1, 1, 0, 0, 0)
            }
        }

        fun loadData(
                viewModel: MyCarbonFootprintViewModel,
                startDate: LocalDate?,
                endDate: LocalDate?,
                vehicle: Int?,
        ) {
            // Cancels the previous load so an older request cannot finish after a newer one.
            viewModel.dataJob?.cancel()
            viewModel.dataJob =
                    viewModel.viewModelScope.launch(
                            ViewModelExceptionHandler(viewModel, viewModel),
                            CoroutineStart.DEFAULT,
                    ) {
                        viewModel.esgRepository.getCarbonFootprint(vehicle, startDate, endDate)
                    }
        }
    }
}

package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.carbonfootprint.FilterState
import app.carbonfootprint.SelectWeekState
import app.carbonfootprint.CarbonFootprintState
import app.carbonfootprint.DateRangeState
import app.carbonfootprint.DefaultState
import app.carbonfootprint.MyCarbonFootprintEvent
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import events.MutableLiveEvent
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.CarbonFootprintRepository
import app.carbonfootprint.loadCarbonFootprint

class MyCarbonFootprintViewModel
constructor(
        val esgRepository: CarbonFootprintRepository,
        savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    @JvmField val mutableState = MutableLiveData<CarbonFootprintState>()
    val state: LiveData<CarbonFootprintState> = mutableState

    // Seeded with DefaultState so the fragment asks for a summary as soon as it observes.
    val events = MutableLiveEvent<MyCarbonFootprintEvent>().apply {
        postValue(DefaultState.instance)
    }

    // StateFlow skips values equal to the current one, so dispatching an identical action does not
    // reach the repository again.
    private val stateFlow =
            MutableStateFlow<FilterState>(SelectWeekState(null))

    @JvmField val sharedState: StateFlow<FilterState> = stateFlow.asStateFlow()

    // Default range runs from two days before to one day before the device date at construction.
    @JvmField var dateFilter = DateRangeState(
        null,
        LocalDate.now().minusDays(2),
        LocalDate.now().minusDays(1),
    )

    private var dataJob: Job? = null
    var callback: (() -> Unit)? = null

    /** The load that ran last (a filter preset or a date range); a failure offers it again. */
    @JvmField var dataSource: (() -> Unit)? = null
    val lastTask: (() -> Unit)? get() = dataSource

    /** The screen state, as the error handler posts failures to it. */
    val footprintState: MutableLiveData<CarbonFootprintState> get() = mutableState

    fun loadData(startDate: LocalDate?, endDate: LocalDate?, vehicle: Int?) = loadData(this, startDate, endDate, vehicle)

    fun LocalDate.nextBestValidStartDate(): LocalDate = clampToMinDate(this@MyCarbonFootprintViewModel, this)

    /**
     * Loads esg_get_data for the range and vehicle into the screen state; without dates nothing
     * is loaded.
     */
    suspend fun getCarbonFootprint(vehicle: Int?, startDate: LocalDate?, endDate: LocalDate?) {
        if (startDate == null || endDate == null) return
        loadCarbonFootprint(true, this, startDate, endDate, vehicle, startDate, endDate)
    }

    /**
     * Runs each dispatched filter action (ViewStateCollector) for as long as [scope] lives.
     */
    suspend fun CarbonFootprintRepository.doCollect(flow: StateFlow<FilterState>, scope: kotlinx.coroutines.CoroutineScope) {
        flow.collect { action -> app.carbonfootprint.ViewStateCollector(this@MyCarbonFootprintViewModel, null).invoke(action, null) }
    }

    /** Builds the chart's days from the reply and posts the summary (ChartDataLoader). */
    suspend fun loadDataToChartData(startDate: LocalDate, endDate: LocalDate, esgDataRes: com.syleno.enduser.network.apimodel.esg.EsgDataRes) {
        app.carbonfootprint.ChartDataLoader(startDate, endDate, esgDataRes, this, null)
            .invoke(kotlinx.coroutines.CoroutineScope(kotlin.coroutines.coroutineContext), null)
    }

    private val mutableLoading = MutableLiveData(false)
    @JvmField val loading: LiveData<Boolean> =
            mutableLoading

    init {
        // The repository collects actions for as long as viewModelScope lives.
        viewModelScope.launch { esgRepository.doCollect(stateFlow, this) }
    }

    fun dispatch(action: FilterState) {
        stateFlow.value = action
    }

    /** The screen's filter handlers set the next filter under this name. */
    fun setState(action: FilterState) = dispatch(action)

    /** The vehicle list shows while the search field has focus (the binding's focus listener). */
    fun onSearchFocusChanged(hasFocus: Boolean) {
        mutableLoading.value = hasFocus
    }

    /** Dates after yesterday become yesterday: the data of a day is complete only the day after. */
    fun clampToMaxDateTime(date: LocalDateTime): LocalDateTime {
        val yesterday = LocalDateTime.now().minusDays(1)
        return if (date.isAfter(yesterday)) yesterday else date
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
                        viewModel.getCarbonFootprint(vehicle, startDate, endDate)
                    }
        }
    }
}

package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.carbonfootprint.BitmapHighlightRenderer
import app.carbonfootprint.CarbonFootprintStateHandler
import app.carbonfootprint.DateRangeState
import app.carbonfootprint.DefaultState
import app.carbonfootprint.EsgVehicleAdapter
import app.carbonfootprint.SelectMonthState
import app.carbonfootprint.SelectWeekState
import app.carbonfootprint.SelectYearState
import app.databinding.CarbonFootprintBinding2
import app.databinding.MyCarbonFootprintBinding
import com.github.mikephil.charting.animation.Easing
import com.google.android.material.datepicker.MaterialDatePicker
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import velderex.VehicleItem

/**
 * The carbon footprint screen (esg_get_data): a chart of the CO2 per day for the chosen period
 * and vehicle, with totals and averages of CO2 and fuel and the trees that offset them.
 * (ft) Mended from the decompiled form: view models shared through the activity (Hilt factory),
 * the binding's own fields, and plain helpers for the vehicle list and number formats.
 */
class MyCarbonFootprintFragment : BaseBindingFragment<CarbonFootprintBinding2>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Both view models are shared by the screen's fragments (the activity holds them).
    val carbonViewModel: MyCarbonFootprintViewModel by activityViewModels()

    val vehicleViewModel: VeldeRexViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_carbon_footprint

    val vehicleAdapter = EsgVehicleAdapter { item -> onVehicleClicked(item) }

    private val datePickerTag = "DATEPICKER_CFP"

    override val viewModel: BaseViewModel
        get() = carbonViewModel

    private val myBinding: MyCarbonFootprintBinding?
        get() = binding as? MyCarbonFootprintBinding

    override fun onCreated(savedInstanceState: Bundle?) {
        // Passes insets through unchanged.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets -> insets }
        }

        binding.lifecycleOwner = viewLifecycleOwner
        myBinding?.setFragment(this)
        binding.setViewModel(carbonViewModel)
        binding.setVeldeRexViewModel(vehicleViewModel)

        // The vehicle list shows while the search field has focus.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus -> myBinding?.applyLoading(hasFocus) }

        val vehicleList = binding.rvItems
        vehicleList.adapter = vehicleAdapter
        vehicleList.layoutManager = LinearLayoutManager(vehicleList.context)
        (vehicleList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        myBinding?.applyLoading(false)

        val chart = binding.chart
        context?.let { chart.setBackgroundColor(ContextCompat.getColor(it, R.color.cfp_primary_green)) }
        chart.clear()
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.isEnabled = false
        // Keeps the parent from intercepting drags that start beside the chart.
        binding.divider.setOnTouchListener { _, _ ->
            chart.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.divider2.setOnTouchListener { _, _ ->
            chart.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.esg_selection_circle)?.let { drawable ->
                chart.renderer = BitmapHighlightRenderer(chart, chart.animator, chart.viewPortHandler, drawable.toBitmap(24, 24))
            }
        }
        chart.legend.isEnabled = false
        chart.animateX(2000, Easing.EaseInSine)

        val stateHandler = CarbonFootprintStateHandler(this)
        carbonViewModel.state.observe(viewLifecycleOwner) { state -> if (state != null) stateHandler.invoke(state) }
        // The view model seeds events with DefaultState: the vehicles load then.
        carbonViewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is DefaultState) vehicleViewModel.updateVehicles(null)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            carbonViewModel.sharedState.collect { state -> myBinding?.applyPeriod(state) }
        }
        vehicleViewModel.vehicleList.observe(viewLifecycleOwner) { list ->
            vehicleAdapter.submit(list.filterIsInstance<VehicleItem>())
        }
        vehicleViewModel.selectedVehicle.observe(viewLifecycleOwner) { vehicle ->
            val text = vehicle?.registration.orEmpty()
            if (binding.searchEditText.text?.toString() != text && vehicle != null) binding.searchEditText.setText(text)
        }
        datePicker.clearOnPositiveButtonClickListeners()
        datePicker.addOnPositiveButtonClickListener { selection -> onDateRangePicked(selection) }
    }

    /** The vehicle chosen in the list, or null for the whole fleet. */
    private val selectedVehicleId: Int?
        get() = vehicleViewModel.selectedVehicle.value?.id

    private fun onVehicleClicked(item: VehicleItem) {
        vehicleViewModel.selectVehicle(item)
        binding.searchEditText.clearFocus()
        myBinding?.applyLoading(false)
        (context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
        // The current period is loaded again for the new vehicle.
        when (val state = carbonViewModel.sharedState.value) {
            is DateRangeState -> carbonViewModel.dispatch(DateRangeState(selectedVehicleId, state.startDate, state.endDate))
            is SelectYearState -> selectYear()
            is SelectMonthState -> selectMonth()
            else -> selectWeek()
        }
    }

    fun selectYear() = carbonViewModel.dispatch(SelectYearState(selectedVehicleId))

    fun selectMonth() = carbonViewModel.dispatch(SelectMonthState(selectedVehicleId))

    fun selectWeek() = carbonViewModel.dispatch(SelectWeekState(selectedVehicleId))

    /** Loads the current period again (the state cards' retry). */
    fun requestSummary() {
        carbonViewModel.dataSource?.invoke() ?: selectWeek()
    }

    /** Opens the custom date range picker. */
    fun showDateRangePicker() {
        if (!datePicker.isAdded) datePicker.show(parentFragmentManager, datePickerTag)
    }

    private fun onDateRangePicked(selection: Pair<Long, Long>?) {
        val first = selection?.first ?: return
        val second = selection.second ?: return
        carbonViewModel.dispatch(DateRangeState(selectedVehicleId, first.toLocalDate(), second.toLocalDate()))
    }

    private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

    /**
     * Thresholds are strict: 2,500,000 g shows as tonnes over 2.5, 1,500 g as kilograms over 1.5,
     * exactly 1,000 g stays in grams, and exactly 1,000,000 g shows as kilograms over 1000.
     */
    fun formatEmissions(gAmount: Double): StringRef =
        when {
            gAmount > 1_000_000 -> StringRef(R.string.global_tonnes_short).withArgs(formatNumber(gAmount / 1_000_000, 1))
            gAmount > 1_000 -> StringRef(R.string.global_kilograms_short).withArgs(formatNumber(gAmount / 1000, 1))
            else -> StringRef(R.string.global_grams_short).withArgs(formatNumber(gAmount, 1))
        }

    /** [value] with at most [decimals] fraction digits, in the device's number format. */
    fun formatNumber(value: Double, decimals: Int): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = decimals
        format.minimumFractionDigits = 0
        return format.format(value)
    }

    /**
     * Prefers a picker already registered under datePickerTag, such as one restored after
     * recreation, so listeners attach to that instance.
     */
    @Suppress("UNCHECKED_CAST")
    val datePicker: MaterialDatePicker<Pair<Long, Long>>
        get() = parentFragmentManager.findFragmentByTag(datePickerTag) as MaterialDatePicker<Pair<Long, Long>>?
            ?: datePickerLazy.value

    private val datePickerLazy = lazy {
        MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(
                Pair(
                    carbonViewModel.dateFilter.startDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    carbonViewModel.dateFilter.endDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                )
            )
            .setTitleText(R.string.label_custom_range)
            .build()
    }
}

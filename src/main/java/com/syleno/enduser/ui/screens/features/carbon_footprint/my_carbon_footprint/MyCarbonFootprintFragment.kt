/*
 * Shows a vehicle's carbon footprint chart above a searchable vehicle list, with period filters
 * and a date range picker. Two view models scoped to the carbon footprint nav graph share the
 * work. The vehicle model supplies the list and the selected vehicle. The carbon model receives
 * filter states through dispatch or setState, each built from the selected vehicle's id, or null
 * when none is chosen. onCreated binds both models, configures the list and the chart, and wires
 * observers. A vehicle selection, a confirmed date range, a retry on the state card and the
 * initial DefaultState event each lead to requestSummary, while state values go to
 * CarbonFootprintStateHandler and events to CarbonFootprintFragmentHandler.
 */
package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.EventObserver
import app.common.NumberFormatter
import androidx.core.content.ContextCompat
import app.common.setupLayout
import app.common.toStringRef
import app.ui.sticky.SeparatorItemDecoration
import com.syleno.enduser.ui.base.BaseBindingFragment
import app.carbonfootprint.BitmapHighlightRenderer
import app.carbonfootprint.CarbonFootprintFragmentHandler
import app.carbonfootprint.CarbonFootprintStateHandler
import app.carbonfootprint.DefaultState
import app.carbonfootprint.DateRangePickerLambda
import app.carbonfootprint.SelectMonthState
import app.carbonfootprint.SelectWeekState
import app.carbonfootprint.SelectYearState
import app.util2.collectOnCreated
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardFullHeightViewHolder.GenericStateCardStyling
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import com.syleno.mantelematics.R
import com.github.mikephil.charting.animation.Easing
import com.google.android.material.datepicker.MaterialDatePicker
import ct.utils.strings.StringRef
import app.databinding.CarbonFootprintBinding2
import app.listeners.ClearOnTouchListener
import org.koin.androidx.navigation.koinNavGraphViewModel
import app.locale.numberLocale

class MyCarbonFootprintFragment : app.carbonfootprint.HiltFragment<CarbonFootprintBinding2>() {
    
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Both view models are shared across the carbon footprint navigation graph.
    val carbonViewModel: MyCarbonFootprintViewModel by
            koinNavGraphViewModel(R.id.nav_graph_carbon_footprint)

    val vehicleViewModel: VeldeRexViewModel by
            koinNavGraphViewModel(R.id.nav_graph_carbon_footprint)

    override val layoutRes: Int
        get() = R.layout.fragment_carbon_footprint

    /**
     * The adapter is a fragment field, so the same instance is reattached each time onCreated
     * runs. Rows are inflated from item_esg_vehicle and diffed by VehicleDiffCallback on id,
     * registration and ESG flag.
     */
    val vehicleAdapter =
            SimpleListPickerAdapter(
                    R.layout.item_esg_vehicle,
                    VehicleDiffCallback(),
                    GenericStateCardStyling(
                            backgroundColorRes = R.color.cfp_primary_green,
                            titleColorRes = R.color.white,
                            textColorRes = R.color.black,
                    ),
                    // Writes each row's registration (MiscLambdas kind 4).
                    app.popup.MiscLambdas.SLOT_4 as (androidx.databinding.ViewDataBinding, velderex.VehicleVM) -> Unit,
            )

    /**
     * The range picker is looked up under this tag in parentFragmentManager. datePicker and
     * createDateRangePicker reuse a picker already registered there before building one, and
     * selectedDateRange hands the tag to the binding.
     */
    private val datePickerTag = "DATEPICKER_CFP"

    /**
     * This is a range picker with no constraints set. It is built on first access, and only when
     * no picker is found under the tag.
     */
    private val datePickerLazy = lazy { MaterialDatePicker.Builder.dateRangePicker().build() }

    /**
     * The base fragment sees only the carbon model; the vehicle model is reached through its own
     * property.
     */
    override val viewModel: BaseViewModel
        get() = carbonViewModel

    override fun onCreated(savedState: Bundle?) {

        // The listener returns the insets unchanged and takes the place of any earlier listener on
        // the decor view.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets -> insets }
        }

        // The callback is tied to viewLifecycleOwner, so it goes away with the view. Back only
        // pops the nav back stack; when there is nothing to pop, popBackStack returns false and
        // the press has no further effect.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = carbonViewModel
        binding.veldeRexViewModel = vehicleViewModel

        // Focus is requested in a posted call, so it happens after the field is attached and laid
        // out.
        binding.searchVehicle.post { binding.searchVehicle.requestFocus() }

        binding.rootView.setupLayout {
            requireActivity().currentFocus?.clearFocus()
            true
        }

        val vehicleList = binding.itemList

        vehicleList.adapter = vehicleAdapter

        vehicleList.layoutManager = LinearLayoutManager(vehicleList.context)
        // Change animations are turned off, so a row whose contents change is redrawn in place
        // instead of cross-faded.
        val itemAnimator = vehicleList.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        vehicleList.addItemDecoration(
            SeparatorItemDecoration(vehicleList.context, 10f, R.color.cpf_separator),
        )

        vehicleAdapter.apply {
            // Tapping a row selects its vehicle. The selectedVehicle observer below then requests
            // a new summary.
            setSimpleClickListener { item -> vehicleViewModel.selectVehicle(item) }
            // The state card's action retries by requesting the summary again.
            setGenericStateClickListener { requestSummary() }
        }


        // Chart interaction is limited to dragging a highlight across the data: touch and
        // highlight-per-drag are on, scaling and pinch zoom are off, and the axes and legend are
        // hidden further down.
        val mChart = binding.chartView
        context?.let { binding.chartView.setBackgroundColor(ContextCompat.getColor(it, R.color.cfp_primary_green)) }
        mChart.clear()
        mChart.description.isEnabled = false
        mChart.setTouchEnabled(true)
        mChart.setDrawGridBackground(false)
        mChart.setGridBackgroundColor(R.color.cfp_primary_green)
        mChart.isHighlightPerDragEnabled = true
        mChart.isDragEnabled = true
        mChart.setScaleEnabled(false)
        // Keeps the parent from intercepting drags that start beside the chart.
        binding.chartViewLeftTouchArea.setOnTouchListener { _, _ ->
            binding.chartView.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the area's own handling still runs.
            false
        }
        binding.chartViewRightTouchArea.setOnTouchListener { _, _ ->
            binding.chartView.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        
        mChart.setPinchZoom(false)


        mChart.axisLeft.isEnabled = false
        mChart.axisRight.isEnabled = false
        mChart.xAxis.isEnabled = false
        // When the selection drawable resolves, its bitmap is handed to BitmapHighlightRenderer,
        // which replaces the chart's renderer. Without a context or drawable, the chart keeps its
        // default renderer.
        context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.esg_selection_circle)
                    ?.let { drawable ->
                        val bitmap = drawable.toBitmap()
                        mChart.renderer =
                                BitmapHighlightRenderer(
                                        mChart,
                                        mChart.animator,
                                        mChart.viewPortHandler,
                                        bitmap,
                                )
                    }
        }

        val legend = mChart.legend

        legend.isEnabled = false
        // The x-axis animation runs for 2000 ms with ease-in-sine.
        mChart.animateX(2000, Easing.EaseInSine)

        // Each value posted to carbonViewModel.state is passed to a CarbonFootprintStateHandler
        // built with this fragment.
        EventObserver.observe(
                this,
                carbonViewModel.state,
                CarbonFootprintStateHandler(this),
        )
        // The view model seeds events with DefaultState, so the first observation requests an
        // initial summary and loads the vehicles for the list (CarbonFootprintFragmentHandler mode 3).
        carbonViewModel.events.observe(viewLifecycleOwner) { event ->
            if (event == DefaultState.instance) requestSummary()
            // Every event, DefaultState included, reaches the handler; for DefaultState this
            // happens after the summary request has been dispatched.
            CarbonFootprintFragmentHandler(this, 3).invoke(event)
        }

        // Each non-null vehicle sets the toolbar title to its boldFleetName; a null value leaves
        // the title unchanged.
        vehicleViewModel.vehicleFlow.collectOnCreated(viewLifecycleOwner.lifecycleScope) { vehicle ->
            vehicle?.let { binding.toolbarTitle.text = it.boldFleetName }
        }
        // The lambda given to ClearOnTouchListener removes focus from the search field.
        binding.searchVehicle.setOnTouchListener(
            ClearOnTouchListener(
                binding.searchVehicle,
            ) {
                binding.searchVehicle.clearFocus()
            },
        )
        vehicleViewModel.vehicleItems.observe(viewLifecycleOwner) {
            // Once the new list is committed, it scrolls back to the first row.
            vehicleAdapter.submitList(it) { binding.itemList.scrollToPosition(0) }
        }
        // LiveData delivers the current selection to each new observer, so this also requests a
        // summary when the view is recreated with a vehicle already selected.
        vehicleViewModel.selectedVehicle.observe(viewLifecycleOwner) {
            requestSummary()
        }
        // The picker can stay registered in parentFragmentManager across view recreation. Clearing
        // first keeps each recreation from adding another requestSummary listener.
        datePicker.clearOnPositiveButtonClickListeners()
        datePicker.addOnPositiveButtonClickListener { requestSummary() }
    }

    /**
     * Dispatches a SelectMonthState for the selected vehicle's id, or null when none is selected.
     * The carbon model's collector then runs the load.
     */
    fun requestSummary() {
        carbonViewModel.dispatch(
                SelectMonthState(vehicleViewModel.selectedVehicle.value?.id),
        )
    }

    /**
     * Works like requestSummary but dispatches a SelectWeekState.
     */
    fun requestDetails() {
        carbonViewModel.dispatch(
                SelectWeekState(vehicleViewModel.selectedVehicle.value?.id),
        )
    }

    /**
     * Dispatches a SelectYearState for the selected vehicle's id.
     */
    fun requestExport() {
        carbonViewModel.dispatch(
                SelectYearState(vehicleViewModel.selectedVehicle.value?.id),
        )
    }

    /**
     * Picks the largest unit the gram amount exceeds, then formats it with NumberFormatter in the
     * user's number locale, passing 1 as the precision argument. For example, 2,500,000 g gives
     * 2.5 tonnes, 2,500 g gives 2.5 kilograms and 800 g stays grams. The bounds are exclusive, so
     * exactly 1,000,000 g is shown as 1000 kilograms.
     */
    fun formatEmissions(gAmount: Double): StringRef =
            when {
                gAmount > 1_000_000 -> R.string.global_tonnes_short.toStringRef(null).withArgs(
                    NumberFormatter.format(
                            (gAmount / 1_000_000),
                            1,
                            numberLocale(preferencesManager),
                    ),
                )
                gAmount > 1_000 -> R.string.global_kilograms_short.toStringRef(null).withArgs(
                    NumberFormatter.format(
                            (gAmount / 1000),
                            1,
                            numberLocale(preferencesManager),
                    ),
                )
                else -> R.string.global_grams_short.toStringRef(null).withArgs(
                    NumberFormatter.format(
                            gAmount,
                            1,
                            numberLocale(preferencesManager),
                    ),
                )
            }
    /**
     * Returns the picker already registered under the tag, if any, and otherwise the lazily built
     * one. The cast is unchecked, so the Pair<Long, Long> selection type is assumed, not verified.
     */
    val datePicker
        get() =
                parentFragmentManager.findFragmentByTag(datePickerTag) as
                        MaterialDatePicker<Pair<Long, Long>>?
                        ?: datePickerLazy.value

    /*
     * The period buttons and the date range picker (the binding's click handler calls these,
     * the filter handlers call selectYear/selectMonth/selectWeek).
     */

    /** Loads the last year (to yesterday) for the chosen vehicle. */
    fun selectYear() = carbonViewModel.setState(SelectYearState(vehicleViewModel.selectedVehicle.value?.id))

    /** Loads the last month (to yesterday) for the chosen vehicle. */
    fun selectMonth() = carbonViewModel.setState(SelectMonthState(vehicleViewModel.selectedVehicle.value?.id))

    /** Loads the last week (to yesterday) for the chosen vehicle. */
    fun selectWeek() = carbonViewModel.setState(SelectWeekState(vehicleViewModel.selectedVehicle.value?.id))

    /** The year button. */
    fun handleDefaultBehavior() = selectYear()

    /** The month button. */
    fun handleRange() = selectMonth()

    /** The week button. */
    fun RegenerateContext() = selectWeek()

    /** The custom range picker (DateRangePickerLambda mode 0 builds it with its limits and styling). */
    fun createDateRangePicker(): MaterialDatePicker<*> =
            parentFragmentManager.findFragmentByTag(datePickerTag) as MaterialDatePicker<*>?
                    ?: DateRangePickerLambda(this, 0).invoke() as MaterialDatePicker<*>

    /** The tag the range picker is shown under (the binding reads it as a field). */
    @JvmField
    val selectedDateRange: String = datePickerTag
}

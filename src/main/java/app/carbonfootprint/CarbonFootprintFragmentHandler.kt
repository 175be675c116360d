/*
 * Routes callbacks from the carbon-footprint screen to fragment and view-model actions, with the
 * integer mode fixed at construction deciding what each call does. invoke casts the untyped value
 * to what that mode expects. Modes 0, 1 and any mode outside 2 to 6 pass a Pair to onPairSelected,
 * which switches on the same mode again to either show an info dialog or build a DateRangeState.
 * Because the class also implements the Material picker's positive-button listener, one object can
 * be registered on a date picker, and the confirm click is then forwarded to invoke.
 */
package app.carbonfootprint

import android.widget.TextView
import app.carbonfootprint.named.DateRangeState
import androidx.core.util.Pair
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

class CarbonFootprintFragmentHandler(
    private val fragment: MyCarbonFootprintFragment,
    private val mode: Int,
) : (Any?) -> Unit, com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Any?> {

    /** The range picker's confirm button (mode 7 reads the selection as epoch milliseconds). */
    override fun onPositiveButtonClick(selection: Any?) = invoke(selection)

    /**
     * Each branch casts value without a check, so a caller must pass the type its mode expects or
     * the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> fragment.onPairSelected(value as Pair<*, *>)

            1 -> fragment.onPairSelected(value as Pair<*, *>)

            2 -> {
                fragment.activity?.finish()
            }

            3 -> if (value is DefaultState) fragment.vehicleViewModel.loadVehicles(null)

            // Index 2 of compoundDrawables is the right-hand drawable; it is shown only while the
            // search text is non-empty, with alpha 0 hiding it and 255 making it fully opaque.
            4 -> if ((value as String).isEmpty()) {
                fragment.binding.searchVehicle.compoundDrawables[2].alpha = 0
            } else {
                fragment.binding.searchVehicle.compoundDrawables[2].alpha = 255
            }

            5 -> fragment.vehicleAdapter.setList(value as List<Nothing>)

            6 -> {
                // A null fleet clears the search field instead of leaving the previous
                // registration in it.
                val fleet = value as FleetList?
                if (fleet != null) {
                    fragment.binding.searchVehicle.setText(
                        fleet.registration,
                        TextView.BufferType.EDITABLE
                    )
                } else {
                    fragment.binding.searchVehicle.setText("", TextView.BufferType.EDITABLE)
                }


                // The current shared state decides how the new vehicle choice is applied. A custom
                // range keeps its start and end dates and only swaps the fleet id, while year,
                // month and week states rerun the fragment's matching selection. Any other state
                // is left unchanged.
                when (fragment.carbonViewModel.sharedState.value) {
                    is DateRangeState -> {
                        val state =
                            fragment.carbonViewModel.sharedState.value as DateRangeState
                        fragment.carbonViewModel.setState(
                            DateRangeState(
                                fleetId = fleet?.id,
                                startDate = state.startDate,
                                endDate = state.endDate,
                            ),
                        )
                    }

                    is SelectYearState -> {
                        fragment.selectYear()
                    }

                    is SelectMonthState -> {
                        fragment.selectMonth()
                    }

                    is SelectWeekState -> {
                        fragment.selectWeek()
                    }
                }
            }
            else -> fragment.onPairSelected(value as Pair<*, *>)
        }
    }

    /**
     * Mode 1 expects a Pair of Date objects, mode 0 a Pair of Strings, and every other mode a Pair
     * of Numbers holding epoch milliseconds. The fleet id is read from the selected vehicle at
     * call time. Dates are converted in the device zone, so epoch 0 becomes 1970-01-01 in UTC but
     * 1969-12-31 in a zone behind UTC.
     */
    fun MyCarbonFootprintFragment.onPairSelected(dateRange: Pair<*, *>) {
        when (mode) {
            1 -> {
                carbonViewModel.setState(
                    DateRangeState(
                        fleetId = vehicleViewModel.selectedVehicle.value?.id,
                        startDate = LocalDateTime.ofInstant(
                            Instant.ofEpochMilli((dateRange.first as Date).time),
                            ZoneId.systemDefault()
                        ).toLocalDate(),
                        endDate = LocalDateTime.ofInstant(
                            Instant.ofEpochMilli((dateRange.second as Date).time),
                            ZoneId.systemDefault()
                        ).toLocalDate(),
                    ),
                )
            }

            // The pair is read with the body first and the title second.
            0 -> {
                infoDialogs.showInfoDialog(
                    title = dateRange.second as String,
                    body = dateRange.first as String,
                )
            }

            else -> {
                // Reading each side through Number accepts the Long milliseconds the range picker
                // reports, as well as other numeric boxes.
                carbonViewModel.setState(
                    DateRangeState(
                        fleetId = vehicleViewModel.selectedVehicle.value?.id,
                        startDate = LocalDateTime.ofInstant(
                            Instant.ofEpochMilli((dateRange.first as Number).toLong()),
                            ZoneId.systemDefault()
                        ).toLocalDate(),
                        endDate = LocalDateTime.ofInstant(
                            Instant.ofEpochMilli((dateRange.second as Number).toLong()),
                            ZoneId.systemDefault()
                        ).toLocalDate(),
                    ),
                )
            }
        }
    }

}

/*
 * Supplies the no-argument actions of the carbon-footprint screen, with the mode fixed at
 * construction choosing one of them: build the custom-range date picker, hide the keyboard, clear
 * the chosen vehicle, or re-register the picker's confirm listener. Only mode 0 returns a useful
 * value, the new MaterialDatePicker; every other mode returns Unit. create seeds the picker with
 * the view model's current date filter and limits it to a span ending around yesterday. It
 * connects the picker's custom buttons to CarbonFootprintFragmentHandler instances in modes 0 and
 * 1.
 */
package app.carbonfootprint

import androidx.core.util.Pair
import app.common.toStringRef
import app.ui.navigation.hideKeyboard
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.enduser.extension.applyCustomAttributes
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

class DateRangePickerLambda(
    private val fragment: MyCarbonFootprintFragment,
    private val mode: Int,
) : () -> Any {

    /**
     * The Any return type lets one class act both as the picker factory and as plain side-effect
     * actions.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return fragment.create()
            }

            1 -> {
                fragment.activity?.run {
                    hideKeyboard(fragment.binding.searchVehicle)
                }
            }

            // Both the selected and the confirmed vehicle are cleared, so neither a pending choice
            // nor a confirmed one survives.
            2 -> {
                fragment.vehicleViewModel.run {
                    selectedVehicle.value = null
                    confirmedVehicle.value = null
                }
                fragment.activity?.run {
                    hideKeyboard(fragment.binding.searchVehicle)
                }
            }

            else -> {
                // Clearing first stops repeated calls from stacking listeners, so one confirm
                // click yields one state change. Mode 7 makes the handler read the selection as
                // epoch milliseconds.
                fragment.datePicker.clearOnPositiveButtonClickListeners()
                fragment.datePicker.addOnPositiveButtonClickListener(
                    CarbonFootprintFragmentHandler(fragment, 7),
                )
            }
        }
        return Unit
    }

    fun MyCarbonFootprintFragment.create(): MaterialDatePicker<Pair<Long, Long>> {
        // The initial selection pairs the filter's start and end dates, each at the current time
        // of day in the device zone, converted to epoch milliseconds.
        val builder =
            MaterialDatePicker.Builder
                .dateRangePicker()
                .setSelection(
                    Pair(
                        Date.from(
                            carbonViewModel.dateFilter.startDate.atTime(LocalTime.now())
                                .atZone(ZoneId.systemDefault())
                                .toInstant(),
                        ).time,
                        Date.from(
                            carbonViewModel.dateFilter.endDate.atTime(LocalTime.now())
                                .atZone(ZoneId.systemDefault())
                                .toInstant(),
                        ).time,
                    ),
                )
                .setTitleText(R.string.label_custom_range.toStringRef(null).getString(resources))
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setTheme(R.style.esg_DateRangePickerFullScreenTheme)

        // Set the maximum and minimum dates for the picker
        val currentTimeMillis =
            carbonViewModel.clampToMaxDateTime(LocalDateTime.now().minusDays(1))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The lower bound is one year back, passed through the view model's minimum clamp. The
        // upper bound above is yesterday, passed through its maximum clamp.
        val startDateMillis =
            MyCarbonFootprintViewModel.clampToMinDateTime(LocalDateTime.now().minusYears(1))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The bounds apply twice. The calendar range decides which months are shown, and the
        // composite validator enables only days that pass both checks: from startDateMillis
        // forward and up to currentTimeMillis. The calendar's end uses unclamped yesterday, while
        // the validator uses the clamped value.
        val constraints =
            CalendarConstraints.Builder()
                .setStart(
                    MyCarbonFootprintViewModel.clampToMinDateTime(LocalDateTime.now().minusYears(1))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                )
                .setEnd(
                    LocalDateTime.now().minusDays(1)
                        .atZone(
                            ZoneId.systemDefault(),
                        )
                        .toInstant()
                        .toEpochMilli(),
                ).setValidator(
                    CompositeDateValidator.allOf(
                        listOf<CalendarConstraints.DateValidator>(
                            DateValidatorPointForward.from(startDateMillis),
                            DateValidatorPointBackward.before(currentTimeMillis),
                        ),
                    ),
                )

        builder.setCalendarConstraints(constraints.build())
        val datePicker = builder.build()

        // Two handlers share this fragment: mode 0 shows info text, and mode 1 applies a range
        // given as Date values.
        val infoHandler = CarbonFootprintFragmentHandler(this, 0)
        val rangeHandler = CarbonFootprintFragmentHandler(this, 1)
        // The callback tells the two kinds of selection apart by the type of the pair's first
        // element. A String means an info request, which leaves the picker open. Anything else is
        // treated as a date range, which is applied and then closes the picker.
        datePicker.applyCustomAttributes(
            DateRangePickerCustomAttributes(
                applyButtonText = R.string.Done.toStringRef(null),
                applyButtonTextColor = R.color.btn_enable_color_white,
                cancelButtonText = R.string.Cancel.toStringRef(null),
                cancelButtonTextColor = R.color.white,
                actionBarEnabled = true,
                dateSelectedColor = R.color.white,
                rangeDescription = R.string.label_allowed_date_range.toStringRef(null).withArgs("365"),
            ),
        ) { selection ->
            if (selection.first is String) {
                infoHandler(selection)
            } else {
                rangeHandler(selection)
                datePicker.dismiss()
            }
        }



        return datePicker
    }
}

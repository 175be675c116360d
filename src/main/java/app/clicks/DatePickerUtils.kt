/*
 * Helpers for finding a NavController and for Material date pickers. Both NavController finders
 * cast the fragment found in the activity's fragment manager to NavHostFragment.
 * buildCalendarConstraints and showCustomDateRangePicker each set start and end bounds and pair
 * them with a forward and a backward validator joined by allOf, so a day must pass both.
 * showCustomDateRangePicker then builds the range picker, registers an
 * ApplyCustomAttributesObserver holding a DateRangeListener on its lifecycle, and shows it.
 */
package app.clicks

import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datepicker.DateRangeListener
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.enduser.extension.ApplyCustomAttributesObserver
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

// Helper to find and get the NavController from a NavHostFragment
fun findNavHostFragment(
    activity: FragmentActivity,
    hostId: Int,
): NavController {
    // The cast throws if no fragment has this id or if the fragment is not a NavHostFragment.
    val navHostFragment =
        activity.supportFragmentManager.findFragmentById(hostId)
            as
            NavHostFragment
    return navHostFragment.navController
}

fun findNavHostFragmentByView(
    activity: FragmentActivity,
    hostView: FragmentContainerView,
): NavController {
    // Same lookup, with the id taken from the container view.
    val navHostFragment =
        activity.supportFragmentManager.findFragmentById(
            hostView.id,
        ) as NavHostFragment
    return navHostFragment.navController
}

/**
 * The local date-time from now() is labelled UTC without conversion, so the bounds keep local
 * wall-clock time. At 10:00 local, start is yesterday 10:00 UTC. The picker represents days as UTC
 * midnight, so yesterday fails the forward validator, today is the first selectable day, and the
 * same date next year is the last.
 */
fun buildCalendarConstraints(): CalendarConstraints {
    val startDate =
        LocalDateTime
            .now()
            .minusDays(1)
            .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli()
    val endDate =
        LocalDateTime
            .now()
            .plusYears(1)
            .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli()

    val constraintsBuilder =
        CalendarConstraints.Builder().apply {
            // setStart and setEnd call now() again, so their millis can differ slightly from
            // startDate and endDate.
            setStart(
                LocalDateTime
                    .now()
                    .minusDays(1)
                    .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli(),
            )
            setEnd(
                LocalDateTime
                    .now()
                    .plusYears(1)
                    .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant().toEpochMilli(),
            )
            setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.from(startDate),
                        DateValidatorPointBackward.before(endDate),
                    ),
                ),
            )
        }
    return constraintsBuilder.build()
}

fun showCustomDateRangePicker(
    activity: FragmentActivity,
    selection: Pair<Long, Long>?,
    attributes: DateRangePickerCustomAttributes,
    dateRequestCode: Int,
    onDateSelected: (Any?) -> Unit,
    onDateCanceled: (Any?) -> Unit,
) {
    val builder =
        MaterialDatePicker
            .Builder
            .dateRangePicker()
            .setSelection(selection)
            .setTitleText(activity.getString(R.string.label_custom_range))
            .setTheme(R.style.CustomDateRangePickerTheme)

    // Calendar constraints
    val currentDate = Calendar.getInstance()
    // Local midnight one year ago. In a zone behind UTC, e.g. UTC-5, this is 05:00 UTC on that
    // date, so that day's UTC midnight fails the forward validator and the earliest selectable day
    // is the next one.
    currentDate.add(Calendar.YEAR, -1)
    currentDate.set(Calendar.HOUR_OF_DAY, 0)
    currentDate.set(Calendar.MINUTE, 0)
    currentDate.set(Calendar.SECOND, 0)
    currentDate.set(Calendar.MILLISECOND, 0)

    val today = Calendar.getInstance(TimeZone.getDefault())
    // Today's local calendar date in a UTC calendar. The time of day is not reset, so today's UTC
    // midnight stays at or before this bound and today is selectable.
    val maxEndDate =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
        }

    val constraints =
        CalendarConstraints
            .Builder()
            .setStart(currentDate.timeInMillis)
            .setEnd(maxEndDate.timeInMillis)
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.from(currentDate.timeInMillis),
                        DateValidatorPointBackward.before(maxEndDate.timeInMillis),
                    ),
                ),
            ).build()

    builder.setCalendarConstraints(constraints)
    val picker = builder.build()

    val dateRangeListener =
        DateRangeListener(
            dateRequestCode,
            onDateSelected,
            activity,
            onDateCanceled,
            picker,
        )
    // The observer is registered before show(), so it receives the picker's lifecycle events from
    // creation onward.
    picker.lifecycle.addObserver(
        ApplyCustomAttributesObserver(
            picker,
            attributes,
            dateRangeListener,
        ),
    )
    picker.show(activity.supportFragmentManager, MaterialDatePicker::class.java.simpleName)
}

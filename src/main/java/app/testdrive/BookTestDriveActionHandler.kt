package app.testdrive

import android.Manifest
import android.text.format.DateFormat
import app.clicks.buildCalendarConstraints
import app.country.select.CountrySelectionDialog
import app.productservices.intents
import app.productservices.withFragmentManager
import app.productservices.clickedButton
import com.syleno.enduser.ui.base.ClickActionListener
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Function class for handling various actions related to booking test drives.
 *
 * This class encapsulates different actions that can be performed when a certain event occurs within the test drive booking process.
 * It utilizes a when statement to determine the type of action to be executed based on a provided type parameter.
 *
 * The class provides implementations for various actions such as building the date and time pickers, starting an activity,
 * showing a dialog or toggling location requests.
 *
 * @property fragment The associated [BookTestDriveFragment] instance.
 * @property type An integer representing the type of action to be executed.
 */
class BookTestDriveActionHandler(private val fragment: BookTestDriveFragment, private val type: Int) :
    () -> Any {
        /**
         * Types 0 and the else branch return a built picker. Every other type only runs a side
         * effect and falls through to Unit, so callers may cast the result only for those two
         * types.
         */
        override fun invoke(): Any {
            when (type) {
                0 -> {
                    val builder = MaterialDatePicker.Builder.datePicker()
                        .apply {
                            // Preselects today, given as epoch milliseconds of the local date
                            // at UTC midnight.
                            setSelection(
                                MaterialDatePicker.todayInUtcMilliseconds()
                            )
                            setTitleText(fragment.getString(R.string.please_select_date))
                            setTheme(R.style.CustomDatePickerTheme)
                            setCalendarConstraints(
                                buildCalendarConstraints()
                            )
                        }
                    return builder.build()
                }

                1 -> {
                    // Coarse and fine location are requested together. The outcome arrives through
                    // the fragment's permission launcher callback, not here.
                    fragment.permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }

                2 -> {
                    val selectedCountry = fragment.binding.phoneNumberSelector.country
                    // The current country goes into the dialog arguments under "SELECTED_COUNTRY".
                    CountrySelectionDialog().withFragmentManager(fragment.parentFragmentManager)
                        .apply {
                            dialogArgs.putParcelable("SELECTED_COUNTRY", selectedCountry)
                        }
                        .show(fragment.parentFragmentManager, "COUNTRY_SELECTION_DIALOG")
                }

                3 -> {
                    // Clearing first keeps repeated calls from stacking listeners, so one positive
                    // click runs the type 4 event handler exactly once. That handler turns the
                    // epoch-millisecond selection into a date.
                    fragment.datePicker.clearOnPositiveButtonClickListeners()
                    fragment.datePicker.addOnPositiveButtonClickListener(
                        BookTestDriveEventHandler(fragment, 4)::invoke
                    )
                }

                4 -> {
                    // Same reason as for the date picker: without the clear, each call would add
                    // another click action 10 listener.
                    fragment.timePicker.clearOnPositiveButtonClickListeners()
                    fragment.timePicker.addOnPositiveButtonClickListener(
                        ClickActionListener(10, fragment)
                    )
                }

                5 -> {
                    // Skipped while the fragment has no context, because building the permission
                    // settings intent needs one.
                    fragment.context?.let { context ->
                        fragment.startActivity(
                            fragment.callManager.intents.createPermissionSettingsIntent(context)
                        )
                    }
                }

                6 -> {
                    fragment.locationManager.setRequestingLocation(false)
                }

                7 -> {
                    fragment.callManager.intents.createLocationSettingsIntent()
                        .also { intent ->
                            fragment.startActivity(intent)
                        }
                }

                8 -> {
                    // A fix now (the platform's last known one without Play services), then updates.
                    fragment.activity?.let { fragment.locationManager.requestLocation(it) }
                }

                else -> {
                    // Defaults to 12:10. The dial follows the device's 12- or 24-hour setting.
                    return MaterialTimePicker.Builder()
                        .setTimeFormat(
                            if (DateFormat.is24HourFormat(fragment.context)) TimeFormat.CLOCK_24H
                            else TimeFormat.CLOCK_12H
                        )
                        .setHour(12)
                        .setMinute(10)
                        .setTitleText(fragment.getString(R.string.please_select_time))
                        .setTheme(R.style.CustomTimePickerTheme)
                        .build()
                }
            }
            return Unit
        }

    }

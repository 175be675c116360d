/*
 * Serves as a set of small actions for the book-a-service screen, each picked by the kind given at
 * construction. Calling invoke with kind 0 builds and returns a date picker. Any other kind runs
 * runAction for its side effect and returns Unit. The actions start activities from the fragment's
 * callManager, switch location requesting, launch the location permission request, show the
 * country dialog, and attach the date picker's confirm listener.
 */
package app.bookservice.tasks

import android.content.Intent
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment
import com.syleno.enduser.ui.screens.product_services.book_a_service.countrySelector
import com.syleno.enduser.ui.screens.product_services.book_a_service.vehicleLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.serviceTypeLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.serviceCenterLayout
import com.syleno.enduser.ui.screens.product_services.book_a_service.submitButton
import app.productservices.refresh
import com.syleno.mantelematics.R
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import app.clicks.buildCalendarConstraints
import app.country.select.CountrySelectionDialog
import app.productservices.here
import app.productservices.show
import app.productservices.bundle

class BookAServiceActions(
    private val fragment: BookAServiceFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Takes the current local time as an instant, so the picker opens with today
            // preselected.
            val selectedDate = LocalDateTime
                .now()
                .atZone(ZoneId.systemDefault())
                .toInstant()
            val datePickerDate = Date.from(selectedDate)

            val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(datePickerDate.time)
                .setTitleText(fragment.getString(R.string.please_select_date))
                .setTheme(R.style.CustomDatePickerTheme)
                .setCalendarConstraints(buildCalendarConstraints())
                .build()

            materialDatePicker
        }

        else -> runAction()
    }

    fun runAction() {
        when (kind) {
            4 -> {
                // Without an attached context, nothing is started.
                fragment.context?.let { ctx ->
                    fragment.callManager.here(ctx).also {
                        fragment.startActivity(it)
                    }
                }
            }

            // Kind 5 turns location requesting off. The else branch turns it on for every kind not
            // listed, including 0 when runAction is called directly rather than through invoke.
            5 -> fragment.locationManager.requestingLocation = false
            6 -> {
                fragment.callManager.here().run {
                    // This assigns the flag rather than adding it, so any flags already on the
                    // intent are replaced.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    fragment.startActivity(this)
                }
            }

            3 -> {
                // clear all existing listeners
                fragment.datePicker.clearOnPositiveButtonClickListeners()
                val onDateSelected = BookAServiceValueObserver(fragment, 4)
                // With the old listeners cleared, repeated runs leave exactly one listener. A
                // confirmed date therefore reaches BookAServiceValueObserver kind 4 once, as its
                // selection in milliseconds.
                fragment.datePicker.addOnPositiveButtonClickListener { onDateSelected(it) }
            }

            2 -> {
                val selectedCountry = fragment.binding.countrySelector.country
                CountrySelectionDialog().show(fragment.parentFragmentManager)
                    .apply {
                        // The current country goes in under SELECTED_COUNTRY. The chosen country
                        // comes back through BookAServiceResultListener under a different key,
                        // SELECTED.
                        bundle.putParcelable("SELECTED_COUNTRY", selectedCountry)
                    }
                    .show(
                        fragment.parentFragmentManager,
                        "COUNTRY_SELECTION_DIALOG"
                    )
            }

            1 -> fragment.permissionLauncher.launch(
                arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            )
            else -> fragment.locationManager.requestingLocation = true
        }
    }

}

/*
 * Applies values from pickers, location services and the permission request by kind. Kind 0 stores
 * the vehicle, 1 asks for a location when none is known, 2 posts a location update, 3 handles the
 * permission answer, and any other kind stores the date. Vehicle and date are written as copies of
 * the current state; with no current state, the copy is null.
 */
package app.bookservice.tasks

import android.location.Location
import app.location.LocationResult
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class BookAServiceValueObserver(
    private val fragment: BookAServiceFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (kind) {
            0 -> (newValue as FleetList?).onVehicleSelected()
            1 -> (newValue as LocationResult).onLocationResult()

            2 -> fragment.viewModel.locationUpdates.postValue(newValue as Location?)

            3 -> (newValue as Boolean).onPermissionResult()
            else -> (newValue as Long?).onDateSelected()
        }
    }


    private fun Long?.onDateSelected(): Unit {
        val viewModel = fragment.viewModel
        // The selection is read in UTC, so a value at UTC midnight maps to that same calendar day
        // whatever the device zone. A null selection throws at the !!.
        val selectedDate: LocalDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this!!),
            ZoneId.ofOffset("UTC", ZoneOffset.UTC)
        ).toLocalDate()
        viewModel.state.postValue(viewModel.currentState()?.copy(date = selectedDate))
    }

    private fun Boolean.onPermissionResult() {
        // A denial updates the fragment's permission state; a grant goes on to
        // requestLocationPermissions.
        if (!this) {
            fragment.updatePermissionState(false)
        } else {
            fragment.requestLocationPermissions()
        }
    }

    private fun LocationResult.onLocationResult() {
        // only the first two result kinds ask for a location when none is known yet
        val ordinal = ordinal
        if (ordinal == 0 || ordinal == 1) {
            if (fragment.viewModel.location.value == null) {
                fragment.activity?.let { activity ->
                    fragment.locationManager.requestLocation(activity)
                }
            }
        }
    }

    private fun FleetList?.onVehicleSelected() {
        val viewModel = fragment.viewModel
        // This sets value rather than calling postValue, so the change applies at once.
        viewModel.state.value = viewModel.currentState()?.copy(vehicle = this)
    }
}

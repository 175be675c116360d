package app.testdrive

import android.location.Location
import com.syleno.enduser.network.apimodel.oem.DealerShipRes
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import permissions.LocationPermissionResult

/**
 * Function class for handling various events within the [BookTestDriveFragment].
 *
 * This class is responsible for processing different types of events (such as location results,
 * dealership selection, date changes, and permission outcomes) and executing corresponding actions
 * based on the provided type. It uses a when statement to determine the appropriate action for each event.
 *
 * The handled events may include:
 * - Date selection changes
 * - Location updates and retrieval
 * - Dealership selection
 * - Permission granting
 *
 * When invoked, the class will perform the relevant logic specific to the provided event type.
 */
class BookTestDriveEventHandler(private val fragment: BookTestDriveFragment, private val type: Int): (Any?) -> Any {
    /**
     * Type 0 handles the dealership, 1 the permission result, 2 the location and 3 the permission
     * flag. Any other type handles the date picker selection. The handler always returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val dealerShip = p1 as DealerShipRes?
                fragment.bookTestDriveViewModel.selectDealership(dealerShip)
            }

            1 -> {
                val result = p1 as LocationPermissionResult
                when (result) {
                    LocationPermissionResult.FOREGROUND,
                    LocationPermissionResult.BACKGROUND -> {
                        // Permission was granted but no location is known yet, so the location
                        // error dialog is shown. It is skipped if the activity is gone.
                        if (fragment.bookTestDriveViewModel.currentLocation.value == null) {
                            fragment.activity?.let { activity ->
                                fragment.locationManager.showErrorDialog(activity)
                            }
                        }

                    }

                    else -> Unit
                }


            }

            2 -> {
                val location = p1 as Location?
                fragment.bookTestDriveViewModel.formStateInput.setValue(location)
                if (location != null) {
                    // The dealership picker loads its entries around the received location
                    fragment.simpleListPickerDelegate.value.pendingRequest =
                        LocationDealershipLoader(fragment, location)
                }
            }

            3 -> {
                val permission = p1 as Boolean
                // A refusal updates the rationale, and acceptance goes on to the actual location
                // permission request.
                if (!permission) {
                    fragment.updatePermissionRationale(false)
                } else {
                    fragment.requestLocationPermission()
                }
                Unit
            }

            else -> {
                val selection = p1 as Long
                // The selection is read in UTC so the chosen day survives. For example, 86,400,000
                // ms gives 1970-01-02 in every device zone, whereas west of UTC the device zone
                // would give the previous day.
                val date = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(selection),
                    ZoneId.ofOffset("UTC", ZoneOffset.UTC)
                ).toLocalDate()
                fragment.bookTestDriveViewModel.setDate(date)
            }
        }
        return Unit
    }
}

/*
 * Handles one-argument callbacks for DownloadLogBookFragment, picking both handler and argument
 * cast from the constructor index. They pop the back stack on back press, seed the vehicle and
 * date range from the fragment args when a NavigationClickListener arrives, open a file, store a
 * picked vehicle, show an info dialog while attached, and turn a Date pair into a UTC range
 * aligned to whole days.
 */
package app.hilt.fragment

import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.core.util.Pair
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
import extensions.endOfDay
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date

class DownloadLogBookLambda1(
    private val index: Int,
    private val fragment: DownloadLogBookFragment
) : Function1<Any?, Unit> {

    /** The same handler, built with the fragment first (as the fragment and its binding build it). */
    constructor(fragment: DownloadLogBookFragment, index: Int) : this(index, fragment)


    override fun invoke(p1: Any?) {
        when (index) {
            // The callback itself is unused; going back is done by popping the navigation stack.
            0 -> (return invokeInternal(p1 as OnBackPressedCallback))
            1 -> (return invokeInternal(p1))
            2 -> (return invokeInternal(p1 as Uri?))
            3 -> (return invokeInternal(p1 as FleetList?))
            // The Unit? from showInfoDialog is dropped, so invoke ends the same way whether the
            // fragment is attached or not.
            4 -> { showInfoDialog(p1 as Pair<*, *>); return }
            else -> (return invokeInternal(p1 as Pair<Date, Date>))
        }
    }
    private fun invokeInternal(it: OnBackPressedCallback) {
        fragment.findNavController().popBackStack()
    }

    /**
     * Only a NavigationClickListener argument has any effect; any other value is ignored.
     */
    private fun invokeInternal(it: Any?) {
        when (it) {
            is NavigationClickListener -> {
                // The vehicle is selected whether or not the dates are present.
                fragment.veldeRexViewModel.selectVehicle(fragment.args.vehicleId)
                val startDate = fragment.args.startDate?.localDateTime
                val endDate = fragment.args.endDate?.localDateTime

                // The range is set only when both dates exist; a single date leaves the current
                // range untouched.
                if (startDate != null && endDate != null)
                    fragment.downloadViewModel
                            .setDateRange(Pair(startDate, endDate))

            }
        }
    }


    private fun invokeInternal(it: Uri?) {
        fragment.openDownloadedFile(it)
    }

    private fun invokeInternal(it: FleetList?) {
        val model = fragment.downloadViewModel
        // Picking a vehicle also clears errorSource.
        model.mutableSelectedVehicle.value = it
        model.errorSource.value = null
    }

    // Returns null when the fragment is no longer attached
    private fun showInfoDialog(it: Pair<*, *>): Unit? {
        if (fragment.context != null) {
            fragment.infoDialogs
                .showInfoDialog(
                    it.second as String, it.first as String?
                )
            return Unit
        }
        return null
    }

    private fun invokeInternal(it: Pair<Date, Date>) {
        // Both instants are read in UTC, not the device zone; for example, a start at 15:30 UTC
        // becomes 00:00 of the same UTC day, and the end goes through endOfDay.
        fragment.downloadViewModel.setDateRange(
            Pair(
                LocalDateTime.ofInstant(
                    it.first.toInstant(),
                    ZoneOffset.UTC
                ).withHour(0).withMinute(0).withSecond(0).withNano(0),
                LocalDateTime.ofInstant(
                    it.second.toInstant(),
                    ZoneOffset.UTC
                ).endOfDay()
            )
        )
    }
}

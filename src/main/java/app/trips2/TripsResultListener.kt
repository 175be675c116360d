package app.trips2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.common.ComposeUtils
import launcher.CoroutineLauncher
import infodialog.InfoDialog
import kotlinx.coroutines.Dispatchers
import scopes.ViewModelScopes
import app.trips.TripUpdateCoroutine
import app.tripstatus.TripTypeStatusState
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.data.trips.TripStatus
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM

/**
 * kind 0 handles the delete-entry dialog result. Any other kind handles the full-day warning
 * result.
 */
class TripsResultListener(private val fragment: TripsFragment, private val kind: Int) : Function2<String, Bundle, Unit> {

    override fun invoke(t1: String, t2: Bundle) {
        when (kind) {
            0 -> {
                val bundle = t2
                val fragment = fragment
                // Only the first button acts. Any other button or a dismissal is ignored.
                if (InfoDialog.DEFAULT_STYLE.getClickedButton(bundle) == "FIRST_BTN") {
                    val bundle2 = InfoDialog.DEFAULT_STYLE.getResultBundle(bundle)
                    val key = fragment.deleteEntryResultKey
                    // Reads the Trip stored under the fragment's key. If the bundle or the entry
                    // is missing or of another type, trip is null and nothing happens.
                    val trip = bundle2?.let { bundle ->  // First check if Bundle is not null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Use the new API (Android 13+)
                            ComposeUtils.getParcelableCompat(bundle, key, Trip::class.java) as Trip?
                        } else {
                            // Fallback to deprecated API for older versions
                            @Suppress("DEPRECATION")
                            (bundle.getParcelable<Parcelable>(key) as? Trip ?: null)
                        }
                    }
                    val companion = TripsFragment.Companion
                    if (trip != null) {
                        // Process the confirmed trip on the view model's scope and reset the note and status state
                        val viewModel = fragment.tripListViewModel
                        val coroutineScope = ViewModelScopes.scopeOf(viewModel)
                        // The update runs on Dispatchers.IO in the view model's scope rather than
                        // the fragment's. The note and status state are then reset, so the next
                        // editor starts blank.
                        CoroutineLauncher.launch(coroutineScope, Dispatchers.IO, null, TripUpdateCoroutine(viewModel, trip, null))
                        fragment.addNotesViewModel.value.setTrip(null)
                        fragment.logBookStatusViewModel.value
                            .selectStatus(TripTypeStatusState(TripStatus(), false), null)
                    }
                }
            }
            else -> {
                val bundle = t2
                val fragment2 = fragment
                if (InfoDialog.DEFAULT_STYLE.getClickedButton(bundle) == "FIRST_BTN") {
                    val bundle3 = InfoDialog.DEFAULT_STYLE.getResultBundle(bundle)
                    val key2 = fragment2.fullDayWarnResultKey
                    val trip2 = bundle3?.let { bundle ->  // First check if Bundle is not null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Use the new API (Android 13+)
                            ComposeUtils.getParcelableCompat(bundle, key2, TripsDayHeaderVM::class.java) as TripsDayHeaderVM?
                        } else {
                            // Fallback to deprecated API for older versions
                            @Suppress("DEPRECATION")
                            (bundle.getParcelable<Parcelable>(key2) as? TripsDayHeaderVM ?: null)
                        }
                    }
                    // A missing or mistyped header in the result bundle skips the reload.
                    if (trip2 != null) {
                        val companion = TripsFragment.Companion
                        // Reloads the header's vehicle and date range. The callback is
                        // RunnableIxveVia kind 0, which opens IxveViaActivity.
                        fragment2.tripListViewModel.loadDayTrips(
                                trip2.vehicleID,
                                trip2.startDate,
                                trip2.endDate,
                                RunnableIxveVia(fragment2, 0)
                        )
                        // loading is cleared right after loadDayTrips returns, not from its
                        // callback.
                        fragment2.tripListViewModel.loading.setValue(false)
                    }
                }
            }
        }
    }
}

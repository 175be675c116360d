package app.trips2

import androidx.fragment.app.FragmentManager
import app.preferences.AuthPreferences
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM
import infodialog.InfoDialog

/*
 * The trips day view's names for shared types and the small pieces its callbacks use.
 */

/** After a trip's points are loaded: opens the replay (RunnableIxveVia). */
class TripsFragmentCallback(private val fragment: TripsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        RunnableIxveVia(fragment, kind).invoke()
    }
}

/** The row of a dialog result's button ("FIRST_BTN" ...). */
fun InfoDialog.DEFAULT_STYLE.getClickedButton(bundle: android.os.Bundle): String? = getResultType(bundle)

/** The bundle given to setRelayResult, handed back with a dialog's result. */
fun InfoDialog.DEFAULT_STYLE.getResultBundle(bundle: android.os.Bundle): android.os.Bundle? = getRelayResult(bundle)

/** The dialog, attached to [manager] under [tag]. */
fun InfoDialog.attachTo(manager: FragmentManager, tag: String?): InfoDialog = attach(manager, tag)

/** The day view refreshes its settings before binding rows; they are read when used, so nothing is kept here. */
fun AuthPreferences.loadSettings() {
}

/** The graph-scoped view models, read where the callbacks expect their lazy holders. */
val AddNotesViewModel.value: AddNotesViewModel
    get() = this

val LogBookStatusViewModel.value: LogBookStatusViewModel
    get() = this

/**
 * A trip saved on the notes screen (the notes view model's saved trip): the day list keeps the
 * edit and shows it.
 */
fun TripsFragment.onTripSaved(saved: Any?) {
    val trip = saved as? Trip ?: return
    tripListViewModel.updateTripNotes(trip)
    tripAdapter.setList(tripAdapter.currentList.map {
        if (it is TripVM && it.trip.tripId == trip.tripId) TripVM(trip, it.vehicle) else it
    })
}

/** Whether the day list's row at [position] is a day header (the sticky header's test). */
fun TripsDayAdapter.isHeaderAt(position: Int): Boolean = currentList.getOrNull(position) is TripsDayHeaderVM

/**
 * A state row's status code -> what the day view does with it (NetworkStateMappings.mapping
 * [EnumOrdinals.ordinalOf(status)]): 1 failed load (shows the error), 2 nothing found (shows the
 * empty trips message), 0 nothing.
 */
object NetworkStateMappings {
    @JvmField
    val mapping: IntArray = intArrayOf(0, 0, 0, 1, 2, 0)
}

package trips

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import com.syleno.enduser.ui.screens.features.trips.etSearch
import com.syleno.enduser.ui.screens.features.trips.rvVehicles
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import infodialog.InfoDialog
import pager.PagerPage

/*
 * The trips home screen's helpers under the names TripsHomeFragment imports (package trips);
 * the classes were missing. They work on TripListViewModel (the screen's view model).
 */

/**
 * The screen's observers: 0 the vehicle list (one vehicle is selected at once), 1 the search
 * text (filters the vehicle list by registration), 2 loading (the list hides when done), 3 the
 * view model's one-off events (an unsaved-changes warning).
 */
class TripsHomeObserver(private val fragment: TripsHomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val vehicles = (value as? List<FleetList>).orEmpty()
                if (vehicles.size == 1) fragment.onVehicleSelected(vehicles.first())
                fragment.tripsVehicleListAdapter.setList(vehicles)
            }
            1 -> {
                val query = (value as? String).orEmpty()
                val fleet = DataHelper.getInstance().getFleetListModel()?.fleetlist.orEmpty()
                val source = fragment.getTripListViewModel().vehicleList.value?.takeIf { it.isNotEmpty() } ?: fleet
                val matches = if (query.isEmpty()) source else source.filter { it.registration?.contains(query, true) == true }
                fragment.tripsVehicleListAdapter.setList(matches.sortedBy { it.registration.orEmpty() })
                fragment.binding.rvVehicles.visibility =
                    if (query.isNotEmpty() && fragment.binding.etSearch.hasFocus()) View.VISIBLE else View.GONE
            }
            2 -> if (value == false) fragment.binding.rvVehicles.visibility = View.GONE
            3 -> if (value == fragment.unsavedLogbookWarningKey) fragment.createCancelNoteUpdateDialog()
                else if (value is app.trips.ActionUnsavedDataChangeWarning) showUnsavedChangesDialog(value)
        }
    }

    /**
     * Another vehicle or day was asked for while trip edits are unsaved: cancel, discard and
     * continue, or save and continue (the asked-for period travels in the dialog's relay bundle).
     */
    private fun showUnsavedChangesDialog(warning: app.trips.ActionUnsavedDataChangeWarning) {
        val manager = fragment.parentFragmentManager
        val dialog = InfoDialog().attach(manager, warning.warningType)
        dialog.setMessage(StringRef(R.string.trips_logbook_warning))
        dialog.setFirstButtonText(StringRef(R.string.Cancel))
        dialog.setSecondButtonText(StringRef(R.string.global_discard_and_continue))
        dialog.setThirdButtonText(StringRef(R.string.global_save_and_continue))
        dialog.setAutoCancel(false)
        dialog.setRelayResult(warning.args)
        dialog.show(manager, warning.warningType)
    }
}

/**
 * The screen's dialog results: 0 the cancel-note-update confirmation and 1 the unsaved logbook
 * warning — the first (positive) button discards the unsaved trip changes; 2 the unsaved changes
 * warning of a new vehicle or day: the second button discards them, the third saves them
 * (vehicle_trip_update_save), and both then load the asked-for period.
 */
class TripsHomeResultListener(private val fragment: TripsHomeFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        if (kind == 2) {
            val model = fragment.getTripListViewModel()
            val asked = InfoDialog.getRelayResult(result)
            val start = asked?.get("START_DATE") as? java.time.LocalDateTime
            val end = asked?.get("END_DATE") as? java.time.LocalDateTime
            val vehicle = asked?.get("VEHICLE") as? FleetList
            val load = { if (start != null && end != null && vehicle != null) model.updateDatetimeRangeAndRefreshTrips(start, end, vehicle) }
            when (InfoDialog.getResultType(result)) {
                "SECOND_BTN" -> { model.unsavedChanges.value = emptyMap(); load() }
                "THIRD_BTN" -> model.performAction { load() }
            }
            return
        }
        if (InfoDialog.getResultType(result) == "FIRST_BTN") {
            fragment.getTripListViewModel().unsavedChanges.value = emptyMap()
            if (kind == 0) fragment.activity?.finish()
        }
    }
}

/**
 * The screen's clicks: 0 clears the vehicle search, 1 opens the logbook download, 2 closes the
 * keyboard, 3 (the date field) picks the day whose trips are shown (00:00 to 23:59:59).
 */
class TripsHomeClickAction(private val fragment: TripsHomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.binding.etSearch.setText("")
            1 -> fragment.openVeldeRex()
            3 -> {
                val model = fragment.getTripListViewModel()
                val shown = model.selectedDateRange.value?.first?.toLocalDate() ?: java.time.LocalDate.now()
                android.app.DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
                    val start = java.time.LocalDate.of(year, month + 1, day).atStartOfDay()
                    fragment.binding.dateInput.setText(start.toLocalDate().toString())
                    model.selectedDateRange.value = Pair(start, start.plusDays(1).minusSeconds(1))
                }, shown.year, shown.monthValue - 1, shown.dayOfMonth).show()
            }
            else -> fragment.binding.etSearch.clearFocus()
        }
    }
}

/** The toolbar's navigation icon: back (the back-press callback decides). */
class TripsNavigationClick(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** Back on the trips screen: with unsaved trip changes a confirmation first, else the screen closes. */
class TripsBackPressedCallback(private val kind: Int, private val fragment: TripsHomeFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.hasUnsavedChanges()) {
            fragment.createCancelNoteUpdateDialog()
        } else {
            isEnabled = false
            fragment.activity?.finish()
        }
    }
}

/** A tap on a vehicle of the search list. */
class VehicleSelectionCallback(private val fragment: TripsHomeFragment) : (FleetList) -> Unit {
    override fun invoke(vehicle: FleetList) = fragment.onVehicleSelected(vehicle)
}

/** The vehicle search list: one row per vehicle (its registration). */
class TripsVehicleListAdapter(private val onClick: VehicleSelectionCallback) : RecyclerView.Adapter<TripsVehicleListAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<FleetList> = emptyList()
        private set

    fun setList(list: List<FleetList>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val vehicle = items[position]
        holder.text.text = vehicle.registration
        holder.text.setOnClickListener { onClick(vehicle) }
    }

    override fun getItemCount(): Int = items.size
}

/**
 * The trips screen's two pages: dayPage the day view (app.trips2.TripsFragment), listPage the list view
 * (app.trips3.TripsTabFragment). The page fragments are made by class name, so this screen does not
 * depend on their code.
 */
object TripsPages {
    @JvmField
    val dayPage = PagerPage(StringRef(R.string.ft_trips_tab_day)) { fragmentOf("app.trips2.TripsFragment") }

    @JvmField
    val listPage = PagerPage(StringRef(R.string.ft_trips_tab_list)) { fragmentOf("app.trips3.TripsTabFragment") }

    private fun fragmentOf(className: String): Fragment =
        Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
}

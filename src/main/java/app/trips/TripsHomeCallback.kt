package app.trips

import android.text.TextUtils
import app.common.localizedString
import app.common.toEndOfDay
import app.databinding.TripListBinding2
import app.datetime.DateConstants
import app.dialog.ActionDialog
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetVehicleModel
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import com.syleno.mantelematics.R
import `j$`.time.LocalDateTime
import `j$`.time.ZoneOffset
import `j$`.util.DesugarDate
import java.util.ArrayList
import java.util.Date
import s3.c_2

class TripsHomeCallback(private val fragment: TripsHomeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vehicles = p1 as ArrayList<FleetList>?
                if (vehicles != null) {
                    // A single vehicle is selected right away
                    if (vehicles.size == 1) {
                        fragment.selectVehicle(vehicles.first())
                    }
                    fragment.tripsVehicleListAdapter.setList(vehicles)
                }
            }
            1 -> {
                val query = p1 as String?
                if (query != null) {
                    val adapter = fragment.tripsVehicleListAdapter
                    val model = fragment.viewModel()
                    val list = ArrayList<FleetList>()
                    if (TextUtils.isEmpty(query)) {
                        // An empty query shows the whole fleet
                        val fleetListModel: FleetVehicleModel? = DataHelper.getInstance().fleetListModel
                        if (fleetListModel != null) {
                            val fleetlist: List<FleetList>? = fleetListModel.fleetlist
                            if (fleetlist != null) {
                                list.addAll(fleetlist)
                            }
                        }
                    } else {
                        val vehicles = model.vehicles.d() as ArrayList<FleetList>?
                        if (vehicles != null) {
                            val matches = vehicles.asSequence().filter {
                                it.registration?.contains(query, ignoreCase = true) == true
                            }
                            for (vehicle in matches) {
                                list.add(vehicle)
                            }
                        }
                    }
                    list.sortWith(Comparator { first, second ->
                        compareValues(first.registration, second.registration)
                    })
                    adapter.setList(list)
                }
            }
            2 -> {
                val hasFocus = p1 as Boolean?
                if (hasFocus != null) {
                    if (hasFocus == false) {
                        (fragment.binding as TripListBinding2).vehicleSearch.clearFocus()
                        val view = fragment.requireView()
                        fragment.hideKeyboard(view)
                        val model = fragment.viewModel()
                        val value = model.selectedVehicle.value
                        // Puts the registration back when the typed text no longer matches it
                        if (value?.registration != model.searchText.value) {
                            val vehicleSearch = (fragment.binding as TripListBinding2).vehicleSearch
                            vehicleSearch.setText(fragment.viewModel().currentVehicle.value?.registration)
                        }
                    }
                }
            }
            3 -> {
                val event = p1 as TripsUiEvent?
                if (event is ShowDialogEvent) {
                    if (event.tag == "UNSAVED_DATA_CHANGE_WARNING") {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val dialog = ActionDialog().register(parentFragmentManager, "UNSAVED_DATA_CHANGE_WARNING")
                        ActionDialog.prepare(dialog)
                        dialog.setDismissible(false)
                        dialog.setMessage(localizedString(R.string.trips_logbook_warning, null))
                        dialog.setFirstButtonText(localizedString(R.string.Cancel, null))
                        dialog.setSecondButtonText(localizedString(R.string.global_discard_and_continue, null))
                        dialog.setThirdButtonText(localizedString(R.string.global_save_and_continue, null))
                        dialog.setThirdButtonVisible(true)
                        dialog.setExtras(event.payload)
                        val parentFragmentManager1 = fragment.parentFragmentManager
                        dialog.show(parentFragmentManager1, event.tag)
                    }
                }
            }
            4 -> showInfo(p1 as c_2)
            else -> onDateRangeSelected(p1 as c_2)
        }
    }

    private fun showInfo(info: c_2) {
        val infoDialogs = fragment.infoDialogs
        val first = info.a as String
        val second = info.b as String
        infoDialogs.show(second, first)
    }

    private fun onDateRangeSelected(range: c_2) {
        val model = fragment.viewModel()
        val start = LocalDateTime.ofInstant(DesugarDate.toInstant(range.a as Date), ZoneOffset.UTC)
        val startOfDay = start.withHour(0).withMinute(0).withSecond(0).withNano(0)
        val end = LocalDateTime.ofInstant(DesugarDate.toInstant(range.b as Date), ZoneOffset.UTC)
        val endOfDay = end.toEndOfDay()
        model.dateRange.j(c_2(startOfDay, endOfDay))
        val startDateText = model.startDateText
        val formatter = DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER
        startDateText.k(startOfDay.format(formatter))
        model.endDateText.k(endOfDay.format(formatter))
    }
}

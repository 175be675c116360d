/*
 * Takes the trips event payload and shows either the empty-state header or the list, depending on
 * whether the payload has items. It regroups Trip entries into day sections, each led by a
 * TripsDayHeaderVM, and hands the result to the fragment's adapter.
 */
package app.trips2

import android.view.View


import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM

import app.datetime.DateFormats

import java.time.OffsetDateTime

import app.ui.fadeInAndShow
import app.ui.fadeOutAndHide

class TripsListHandler(private val receiver: TripsFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        var processedData = p1 as List<Any?>?
        val m = receiver
        // A null payload changes nothing: visibility and adapter contents stay as they were.
        if (processedData != null) {
            if (processedData.isNotEmpty()) {
                m.binding.headerLayout.fadeOutAndHide(null)
                m.binding.recycleviewTripList.fadeInAndShow(null)
            } else {
                m.binding.headerLayout.fadeInAndShow(null)
                m.binding.recycleviewTripList.visibility = View.INVISIBLE
            }

            if (!processedData.isNullOrEmpty()) {
                // groupBy keeps first-seen day order, so trips ending on day A, day A, day B give
                // header A, two trips, header B, one trip. Entries that aren't Trip are dropped,
                // and an endTime the formatter can't parse throws DateTimeParseException.
                processedData = processedData
                    .filterIsInstance<Trip>()
                    .groupBy { trip ->
                        OffsetDateTime.parse(trip.endTime, DateFormats.dateTimeOffsetFull)
                            .toLocalDate()
                    }
                    .flatMap { (date, trips) ->
                        val vehicleId = trips.first().vehicleId
                        // The header's window runs from the first trip's start to the last trip's
                        // end in list order, not from the earliest to the latest time.
                        val startTime = trips.first().startTime
                        val endTime = trips.last().endTime
                        listOf<Any>(TripsDayHeaderVM(date, vehicleId, startTime, endTime)) + trips.map { trip ->
                            TripVM(trip, m.tripListViewModel.fleetList.value)
                        }
                    }
            }
            val adapter = m.tripAdapter
            val selectionEnabled = m.tripListViewModel.selectionEnabled
            m.preferencesManager.loadSettings()
            adapter.selectionEnabled = selectionEnabled
            m.tripAdapter.setList(processedData)
        }
    }
}

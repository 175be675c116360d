/*
 * Tells a list differ whether two entries of a trip list are the same item and whether their
 * content changed. Entries are trip rows (TripVM) or day headers (TripsDayHeaderVM). Trips are
 * matched by trip id and headers by day. Two entries of different kinds, or of any other type, are
 * never equal.
 */
package app.trips2

import app.ui.screenactions.AdapterDiffBase
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM

class TripsDiffCallback : AdapterDiffBase(Any::class) {
    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        var result = false
        if (oldItem is TripVM && newItem is TripVM) {
            val t1 = oldItem.trip
            val t2 = newItem.trip
            if (t1.driverName == t2.driverName &&
                t1.startLocation == t2.startLocation &&
                t1.endLocation == t2.endLocation &&
                t1.ignitionTime == t2.ignitionTime &&
                t1.totalDistance == t2.totalDistance &&
                t1.endOdometer == t2.endOdometer &&
                t1.startTime == t2.startTime &&
                t1.endTime == t2.endTime &&
                t1.startTime == t2.startTime &&
                t1.startTime == t2.startTime
            ) {
                // The vehicle may be null; with safe calls, a missing vehicle compares like one
                // whose compared fields are all null.
                val u1 = oldItem.vehicle
                val u2 = newItem.vehicle
                result = u1?.out_vehicle_type == u2?.out_vehicle_type &&
                        u1?.out_colour_code == u2?.out_colour_code &&
                        u1?.terminal_event_type_id == u2?.terminal_event_type_id &&
                        t1.status.id == t2.status.id &&
                        (if (t1.status.description == null) t2.status.description == null
                        else t1.status.description?.isSameContent(t2.status.description) == true) &&
                        t1.typeDescription == t2.typeDescription &&
                        t1.notes == t2.notes

            }
        } else if (oldItem is TripsDayHeaderVM && newItem is TripsDayHeaderVM) {
            val d1 = oldItem.day
            val d2 = newItem.day
            result = d1.isEqual(d2) &&
                    oldItem.startDate == newItem.startDate &&
                    oldItem.endDate == newItem.endDate
        }
        return result
    }

    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        var result = false
        if (oldItem is TripVM && newItem is TripVM) {
            result = oldItem.trip.tripId == (newItem.trip).tripId
        } else if (oldItem is TripsDayHeaderVM && newItem is TripsDayHeaderVM) {
            // A header keeps its identity through date changes; startDate and endDate only affect
            // content equality.
            result = oldItem.day.isEqual(newItem.day)
        }
        return result
    }
}

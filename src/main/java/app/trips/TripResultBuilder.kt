/*
 * Merges two values into one tuple whose shape depends on branch. Branch 0 turns a date-time Pair
 * and a FleetList into a (start, end, list) Triple, branch 1 pairs a String with a FleetList, and
 * any other branch pairs a trip that carries the given status with that status.
 */
package app.trips

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.data.trips.TripStatus
import java.time.LocalDateTime
import kotlin.Pair

class TripResultBuilder(
    private val branch: Int
) : suspend (Any?, Any?) -> Any? {
    /** The form the combine calls use; the continuation slot is unused. */
    constructor(branch: Int, completion: kotlin.coroutines.Continuation<*>?) : this(branch)

    override suspend fun invoke(input: Any?, extra: Any?): Any? {
        return when (branch) {
            0 -> {
                val dateRange = input as Pair<*, *>?
                val list = extra as FleetList?
                Triple(dateRange?.first as LocalDateTime?, dateRange?.second as LocalDateTime?, list)
            }

            1 -> {
                val s = input as String?
                val list = extra as FleetList?
                Pair(s, list)
            }

            else -> {
                // A null status gives the trip copy a default TripStatus(), but the null itself is
                // still returned second.
                val trip = input as Trip?
                val status = extra as TripStatus?
                Pair(trip?.copy(status = status ?: TripStatus()), status)
            }
        }
    }
}

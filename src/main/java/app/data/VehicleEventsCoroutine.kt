/*
 * Builds a suspend lambda that requests a vehicle's events activity, sending the current time and
 * an optional start time. The caller-held previous range decides the start. When both of its ends
 * parse and the start lies more than 21 hours before the end, the holder is cleared and no start
 * is sent; otherwise `since` is sent. Timestamps that fail to format or parse are logged and
 * treated as missing.
 */
package app.data

import app.common.ErrorLogger
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.events.EventsActivityReq
import app.datetime.DateConstants
import java.time.DateTimeException
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.jvm.internal.Ref
import session.SessionUtils

/**
 * Requests the events activity of a vehicle. The previous time range is only
 * reused while it spans less than 21 hours; otherwise it is dropped.
 */
fun TripsRepository.eventsActivityCall(
    vehicleId: Int,
    lastRange: Ref.ObjectRef<EventsTimeRange?>,
    since: String?
): suspend () -> Any? = {
    val now = ZonedDateTime.now(ZoneId.systemDefault())
    val nowText = try {
        // If formatting fails, "" is sent as the current time instead of aborting the request.
        now.format(DateConstants.DATE_TIME_Z_FORMAT_FORMATTER)
    } catch (e: DateTimeException) {
        ErrorLogger.log(e)
        ""
    }
    val range = lastRange.element
    var fromTime: String? = null
    val start = range?.startTime
    val end = range?.endTime
    if (start != null && end != null) {
        // Both patterns expect a space between date and time and a trailing zone offset.
        val endFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ssX")
        val endTime = try {
            OffsetDateTime.parse(end, endFormatter)
        } catch (e: DateTimeParseException) {
            ErrorLogger.log(e)
            null
        }
        // An end time that does not parse leaves the range valid, so `since` is still sent.
        val expired = if (endTime != null) {
            val cutoff = endTime.minusHours(21L)
            val startFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ssX")
            val startTime = try {
                OffsetDateTime.parse(start, startFormatter)
            } catch (e: DateTimeParseException) {
                ErrorLogger.log(e)
                null
            }
            // For an end at 22:00, the cutoff is 01:00 the same day. A start at 00:30 lies before
            // the cutoff, so the range is expired; a start at 02:00 keeps it. A gap of exactly 21
            // hours is kept because `isAfter` is false.
            startTime != null && cutoff.isAfter(startTime)
        } else {
            false
        }
        if (expired) {
            // Once the holder is null, later calls also send no start until the caller stores a
            // new range.
            lastRange.element = null
        } else {
            fromTime = since
        }
    }
    val request = BaseReq(
        listOf(EventsActivityReq(vehicleId, nowText, fromTime)),
        method = "vehicle_get_events_activity"
    )
    api.getEventsActivity(request, SessionUtils.getSessionId(preferences))
}

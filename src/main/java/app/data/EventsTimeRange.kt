package app.data

/**
 * The time range of the events fetched before ("yyyy-MM-dd HH:mm:ssX" texts), as
 * eventsActivityCall (VehicleEventsCoroutine) reads it (the class was missing).
 */
class EventsTimeRange(
    val startTime: String?,
    val endTime: String?,
)

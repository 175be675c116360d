package app.data

import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences

/**
 * The API and preferences that eventsActivityCall (VehicleEventsCoroutine) sends
 * vehicle_get_events_activity with (the class was missing).
 */
class TripsRepository(
    val api: JsonRpcApi,
    val preferences: AuthPreferences,
)

package app.data

import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences

/**
 * The API and session that FetchVehicleDetails sends vehicle_details_fetch with (the class was missing).
 */
class UserRepositorySupplier(
    val api: JsonRpcApi,
    val session: AuthPreferences,
)

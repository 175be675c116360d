/*
 * Builds a JSON-RPC request for the method vehicle_details_fetch from one fleet entry, sends it
 * through the repository's API and returns the call's result untyped. The payload nests the
 * entry's state fields under actionsData next to vehicleId, and the repository's current session
 * goes into the request envelope.
 */
package app.data

import app.network.call.JsonMediaTypes
import app.profiler.JsonRpcRequestFactory
import com.syleno.enduser.data.fleet.FleetList
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.JsonObject

class FetchVehicleDetails(
    private val repository: UserRepositorySupplier,
    private val fleetList: FleetList,
) {

    suspend fun fetch(): Any? {
        val payload = JsonObject()

        val actionsData = JsonObject()
        // A missing event description is sent as an empty string rather than being left out.
        actionsData.addProperty("eventDescription", fleetList.event_description ?: "")
        actionsData.addProperty("inputState1", fleetList.input_state)
        actionsData.addProperty("inputState2", fleetList.input_state2)
        actionsData.addProperty("isBatteryPercentage", fleetList.is_battery_percentage)
        actionsData.addProperty("vext", fleetList.vext)
        actionsData.addProperty("vgsm", fleetList.vgsm)

        payload.addProperty("vehicleId", fleetList.id)
        payload.add("actionsData", actionsData)

        val session = repository.session
        val request = JsonRpcRequestFactory.buildRpcRequest(session, "vehicle_details_fetch", payload)
        val body = request.toString().toRequestBody(JsonMediaTypes.jsonMediaType)
        return repository.api.fetchVehicleDetails(body)
    }
}

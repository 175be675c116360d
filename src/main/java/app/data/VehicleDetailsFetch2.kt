package app.data

import app.network.call.JsonMediaTypes
import app.profiler.JsonRpcRequestFactory
import com.syleno.enduser.data.fleet.FleetList
import fm.g0_2
import rg.t_2

class VehicleDetailsFetch2(
    private val repository: UserRepositorySupplier,
    private val fleetList: FleetList,
) {

    suspend fun fetch(): Any? {
        val payload = t_2()

        val actionsData = t_2()
        // A null event description is sent as an empty string; the other fields are passed as they
        // are, nulls included.
        actionsData.o("eventDescription", fleetList.event_description ?: "")
        actionsData.n("inputState1", fleetList.input_state)
        actionsData.n("inputState2", fleetList.input_state2)
        actionsData.m("isBatteryPercentage", fleetList.is_battery_percentage)
        actionsData.o("vext", fleetList.vext)
        actionsData.o("vgsm", fleetList.vgsm)

        payload.n("vehicleId", fleetList.id)
        // actionsData goes in as one nested value under the "actionsData" key, beside vehicleId.
        payload.x.put("actionsData", actionsData)

        val session = repository.session
        val request = JsonRpcRequestFactory.buildRpcRequest(session, "vehicle_details_fetch", payload)
        val body = g0_2.a(request.toString(), JsonMediaTypes.jsonMediaType)
        return repository.api.fetchVehicleDetails(body)
    }
}

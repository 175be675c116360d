package com.syleno.enduser.ui.screens.product_services.norletro

import app.data.NorleTroRepository
import app.productservices.resultOrThrow
import app.productservices.rpcSession
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel

/**
 * The car-guard vehicles of the account with their ignition and guard state.
 */
suspend fun NorleTroRepository.getNorleTroVehicles(): List<NorleTroVehicleModel> {
    val repository = rpcSession()
    val body = repository.body("carguard_get_vehicles")
    return repository.api.getNorleTroVehicles(body, repository.cookies()).resultOrThrow()
}

/** The car-guard vehicles, as the list loader reads them (null when the server sent none). */
suspend fun NorleTroRepository.fetchNorleTroVehicles(): List<NorleTroVehicleModel>? = getNorleTroVehicles()

/**
 * Switches the car guard of a vehicle: [carGuardState] 1 arms it, 0 disarms it. The reply holds
 * the state the server now keeps.
 */
suspend fun NorleTroRepository.updateNorleTroState(vehicleId: Int?, deviceTarget: Int?, carGuardState: Int?): List<com.syleno.enduser.network.apimodel.NorleTroStatusModel>? {
    val repository = rpcSession()
    val params = com.google.gson.JsonObject().apply {
        addProperty("vehicleId", vehicleId)
        addProperty("state", carGuardState)
        deviceTarget?.let { addProperty("device_target", it) }
    }
    return repository.api.getNorleTroStatus(repository.body("carguard_set_state", params), repository.cookies()).resultOrThrow()
}

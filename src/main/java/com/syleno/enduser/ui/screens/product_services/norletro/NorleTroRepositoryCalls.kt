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

package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import app.data.ObbelorStatusRepository
import app.productservices.resultOrThrow
import app.productservices.rpcSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syleno.enduser.network.apimodel.GetInhibitStatusVehicleModel

/*
 * The start-inhibit status calls of the immobilise-by-SMS screen.
 */

/** The start-inhibit status of one vehicle; null when the server sent none. */
suspend fun ObbelorStatusRepository.requestInhibitStatus(vehicleId: String): GetInhibitStatusVehicleModel? {
    val session = rpcSession()
    val params = JsonObject().apply { addProperty("vehicleId", vehicleId) }
    return session.api.getInhibitStatusVehicle(session.body("inhibit_get_status_vehicle", params), session.cookies())
        .resultOrThrow()
        .firstOrNull()
}

/**
 * The message of a JSON reply text ("message", else "error", else "out_message"); text that is not
 * such an object is returned as it is.
 */
fun ObbelorStatusRepository.processJsonString(text: String): String =
    try {
        val element = JsonParser.parseString(text)
        if (element.isJsonObject) {
            val json = element.asJsonObject
            listOf("message", "error", "out_message")
                .firstOrNull { json.has(it) && json.get(it).isJsonPrimitive }
                ?.let { json.get(it).asString }
                ?: text
        } else {
            text
        }
    } catch (e: RuntimeException) {
        text
    }

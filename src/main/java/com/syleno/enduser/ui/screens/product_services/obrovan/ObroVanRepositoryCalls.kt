package com.syleno.enduser.ui.screens.product_services.obrovan

import app.data.CameraRepository
import app.productservices.resultOrThrow
import app.productservices.rpcSession
import com.google.gson.JsonObject
import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.data.obrovan.VehicleObroVanItem

/*
 * The vehicle-camera calls of the ObroVan screens.
 */

/**
 * The account's camera vehicles: the first entry of the reply maps vehicle ids to their camera
 * details, in the order the server sent them.
 */
suspend fun CameraRepository.getVehicles(): List<VehicleObroVanItem> {
    val session = rpcSession()
    val result = session.api.getVehiclesCameraList(session.body("get_vehicles_camera_list"), session.cookies()).resultOrThrow()
    return result.firstOrNull()?.map { (vehicleId, info) -> VehicleObroVanItem(vehicleId, info) }.orEmpty()
}

/** The raw reply list, as the camera-list loader reads it (null when the server sent none). */
suspend fun CameraRepository.getVehiclesCameraList() =
    rpcSession().let { session ->
        session.api.getVehiclesCameraList(session.body("get_vehicles_camera_list"), session.cookies()).resultOrThrow()
    }

/**
 * Turns streaming on for the given cameras of one vehicle; the reply carries the stream URL.
 */
suspend fun CameraRepository.turnOnCameras(vehicleId: String, cameras: List<String>): List<TurnOnCamera> {
    val session = rpcSession()
    val params = JsonObject().apply {
        addProperty("vehicle_id", vehicleId)
        addProperty("camera", cameras.joinToString(","))
    }
    return session.api.getTurnOnCameras(session.body("turn_camera_streaming_on", params), session.cookies()).resultOrThrow()
}

/** Turns streaming on for one camera of one vehicle, for the given user. */
suspend fun CameraRepository.turnCameraOn(userId: String, vehicleId: String, camera: String): List<TurnOnCamera>? {
    val session = rpcSession()
    val params = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("vehicle_id", vehicleId)
        addProperty("camera", camera)
    }
    return session.api.getTurnOnCameras(session.body("turn_camera_streaming_on", params), session.cookies()).resultOrThrow()
}

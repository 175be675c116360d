/*
 * Asks the server for OEM service centres through an RPC session, sending the user's coordinates
 * as strings inside a BaseReq, and turns each result into a ListItemModel row.
 */
package com.syleno.enduser.ui.screens.product_services.book_a_service

import android.location.Location
import app.data.BookTestDriveRepository
import app.model.ListItemModel
import app.productservices.resultOrThrow
import app.productservices.rpcSession
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.oem.ServiceCentersReq

/**
 * The OEM service centres, nearest first when a location is known; each as a picker row.
 */
suspend fun BookTestDriveRepository.getServiceCenters(userLocation: Location?): List<ListItemModel> {
    val session = rpcSession()
    // With no location, both latitude and longitude go out as empty strings rather than null.
    val request = ServiceCentersReq(
        userLocation?.latitude?.toString().orEmpty(),
        userLocation?.longitude?.toString().orEmpty()
    )
    // The method name selects which server call handles the request.
    val body = BaseReq(listOf(request), method = "oem_get_available_service_centers")
    return session.api.getServiceCenters(body, session.cookies()).resultOrThrow().map { ListItemModel(it) }
}

/*
 * Fetches the account's trip types in one request and keeps each row's custom id and description
 * as a TripStatus.
 */
package com.syleno.enduser.ui.screens.features.trips.status

import app.data.DataListener
import app.data.TripPolylineMapper
import com.syleno.enduser.data.trips.TripStatus
import com.syleno.enduser.data.trips.cookieHeader
import com.syleno.enduser.data.trips.resultOrThrow
import com.syleno.enduser.network.requests.BaseReq

/**
 * The trip types of the account (custom_trip_type_status), e.g. 1 Business, 2 Private.
 */
suspend fun DataListener.getTripStatuses(): List<TripStatus> {
    // The cast throws ClassCastException unless this DataListener is a TripPolylineMapper, whose
    // api and session the request needs.
    val repository = this as TripPolylineMapper
    val request = BaseReq<Void>(params = emptyList(), method = "custom_trip_type_status")
    return repository.api.getTripTypeStatus(request, repository.session.cookieHeader())
        .resultOrThrow()
        .map { TripStatus(it.client_trip_type_custom_id, it.trip_description) }
}

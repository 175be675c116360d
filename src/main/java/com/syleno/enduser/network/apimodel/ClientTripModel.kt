/*
 * Pairs a user id with a month span that defaults to three.
 */
package com.syleno.enduser.network.apimodel

data class ClientTripModel(
    var user_id: Int = 0,
    var months: Int = 3
)

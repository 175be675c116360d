/*
 * Wraps a list of Alerts alongside the shared BaseResponse status fields.
 */
package com.syleno.enduser.network.apimodel

data class AlertsResponse (
    var result: MutableList<Alerts> = mutableListOf()
) : BaseResponse()

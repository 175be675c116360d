/*
 * Wraps typed params with a method name; version and id fall back to defaults.
 */
package com.syleno.enduser.network.requests

data class BaseReq<Params : Any>(
    val params: List<Params>,
    val version: String = "2.0",
    val method: String?,
    val id: String = "10"
)

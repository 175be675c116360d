/*
 * Immutable record of a unit type, a state string and a nested HTTPS URL.
 */
package com.syleno.enduser.data.obrovan

data class TurnOnCamera(
    val unit_type: String,
    val url: Urls,
    val state: String
) {
    data class Urls(
        val url_https: String
    )
}

/*
 * Pairs an id with a value, plus a mutable selected flag that starts false.
 */
package com.syleno.enduser.data.service

data class LicenceDetail(
    val id: String,
    val value: String,
    var selected: Boolean = false
)

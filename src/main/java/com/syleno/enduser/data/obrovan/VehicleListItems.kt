/*
 * Pairs an integer header with the VehicleObroVanItem entries listed under it.
 */
package com.syleno.enduser.data.obrovan

data class VehicleListItems(
    val header: Int,
    val items: List<VehicleObroVanItem>
)

/*
 * Pairs an integer header with the NorleTroVehicleModel entries listed under it.
 */
package com.syleno.enduser.data.norletro

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel

data class NorletroListItems(
    val header: Int,
    val items: List<NorleTroVehicleModel>
)

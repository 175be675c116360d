/*
 * Pairs an integer header with the GetInhibitStatusAllModel entries listed under it.
 */
package com.syleno.enduser.data.obbelor

import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel

data class ObbelorListItems(
    val header: Int,
    val items: List<GetInhibitStatusAllModel>
)

/*
 * Immutable options bundle of three flags, all false by default, plus optional trip data.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.trips.CTMapTripData

data class FleetUnitOptions(
    val trip: Boolean = false,
    val followMode: Boolean = false,
    val selectedItemChange: Boolean = false,
    val ctMapTripData: CTMapTripData? = null,
)

/*
 * Immutable home screen state whose fields all default, so UIState() has nothing chosen or shown.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.fleet.FleetUnit

public data class UIState(
  public val fleetUnitOptions: FleetUnitOptions? = null,
  public val vehicleDetails: Boolean = false,
  public val choosenVehicle: FleetUnit? = null,
)

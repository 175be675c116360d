package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import app.carbonfootprint.UIState
import app.carbonfootprint.CarbonFootprintState

/** What the screen shows (loading, empty, failed or the chart). */
typealias MyCarbonFootprintState = CarbonFootprintState

/** One-off events for the screen. */
typealias MyCarbonFootprintEvent = UIState

package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import app.carbonfootprint.UIState

/** One-off events for the screen. */
typealias MyCarbonFootprintEvent = UIState

package com.syleno.enduser.ui.screens.home

import app.common.FlowUtils

internal suspend fun HomeFragment.observeMapMoves() {
    // Every value from the map's move stream goes to handleMapMove.
    FlowUtils.collect(binding.mapView.getMapMoveStreamBuffer()) {
        handleMapMove(it)
    }
}

/*
 * Collects the map view's buffered move stream and hands each move to handleMapMove.
 */
package com.syleno.enduser.ui.screens.home

import flows.FlowUtils

internal suspend fun HomeFragment.observeMapMoves() {
    FlowUtils.collect(binding.mapView.mapMoveStreamBuffer) {
        handleMapMove(it)
    }
}

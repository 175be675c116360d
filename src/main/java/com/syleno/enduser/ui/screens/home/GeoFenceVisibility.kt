/*
 * Passes a geofence visibility change straight to HomeFragment's handleShowGeoFences.
 */
package com.syleno.enduser.ui.screens.home

internal suspend fun HomeFragment.onGeoFencesVisibilityChanged(isVisible: Boolean) {
    handleShowGeoFences(isVisible)
}

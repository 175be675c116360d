/*
 * Passes a points-of-interest visibility change straight to handleShowPois.
 */
package com.syleno.enduser.ui.screens.home

internal suspend fun HomeFragment.onPoisVisibilityChanged(isVisible: Boolean) {
    handleShowPois(isVisible)
}

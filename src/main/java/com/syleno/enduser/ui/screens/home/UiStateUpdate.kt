/*
 * Passes each new UI state on to HomeFragment's onUiStateUpdate.
 */
package com.syleno.enduser.ui.screens.home

internal suspend fun HomeFragment.onUiStateChanged(uiState: UIState) {
    onUiStateUpdate(uiState)
}

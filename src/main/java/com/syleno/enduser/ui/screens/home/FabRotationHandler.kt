/*
 * Turns the add button to 45 degrees while the container is showing, and back to 0 when it is not,
 * also fading the container out.
 */
package com.syleno.enduser.ui.screens.home

import app.ui.LayoutUtils

// Lambda handler for FAB rotation state changes
class FabRotationHandler(private val fragment: HomeFragment) {

    suspend operator fun invoke(isCurrentlyShowing: Boolean) {
        if (isCurrentlyShowing) {
            // Exact-angle checks stop repeated calls from stacking turns; an angle caught
            // mid-animation matches neither value, so no turn starts.
            if (fragment.binding.fabAdd.rotation == 0F) {
                fragment.binding.fabAdd.animate().rotationBy(45F)
            }
        } else {
            if (fragment.binding.fabAdd.rotation == 45F) {
                fragment.binding.fabAdd.animate().rotationBy(-45F)
            }
            LayoutUtils.fadeOutAndHide(fragment.binding.linearContainer, null)
        }
    }
}

/*
 * Acts only when the view model's reset state is 8; any other value, null included, does nothing,
 * and frameTwo's enabled flag blocks repeat presses.
 */
package com.syleno.enduser.ui.screens.home

// Reset button action: zooms back to default tracking and re-enables the button after the animation
class ResetButtonAction (private val fragment: HomeFragment) {

    operator fun invoke() {
        val state  = fragment.mHomeViewModel._resetBtnState.value
        when (state) {
            8 -> {
                fragment.binding.mapView.zoomToDefaultTracking()
                // Disabling before the delayed re-enable is scheduled means taps during the
                // animation are ignored; the delay is the map's animation speed in milliseconds.
                fragment.binding.frameTwo.isEnabled = false
                fragment.binding.frameTwo.postDelayed(
                    { enableResetButton(fragment) },
                    fragment.binding.mapView.getAnimationSpeed(),
                )
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so the delayed lambda needs only the fragment.
         */
        fun enableResetButton (fragment: HomeFragment){
            fragment.binding.frameTwo.isEnabled = true
        }
    }
}

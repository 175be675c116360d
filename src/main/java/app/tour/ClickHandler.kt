package app.tour

import app.ui.binding.ClickHandle

/**
 * The retry of a tour page whose image failed to load.
 */
class ClickHandler(private val fragment: TourImageFragment) : ClickHandle {
    override fun onClick() {
        fragment.loadImage()
    }
}

/*
 * Places an image page's caption once the image has been measured. It ignores layout passes until
 * the image has a height, then removes itself so it runs only once. It then sets the caption's top
 * or bottom margin from the screen's textPosition.
 */
package app.tour

import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class TourTextLayoutListener(
    private val imageView: AppCompatImageView,
    private val fragment: TourImageFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        imageView.apply {
            // Passes with zero height leave the listener registered for the next layout.
            if (measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this@TourTextLayoutListener)

                val textPosition = fragment.screen?.textPosition
                val targetHeight = measuredHeight
                fragment.binding.imageText.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // Places the caption a third of the image height away from the chosen edge
                    when (textPosition) {
                        1 -> {
                            params.bottomMargin = targetHeight - fragment.binding.imageText.measuredHeight - targetHeight / 3
                        }
                        3 -> {
                            params.topMargin = targetHeight - fragment.binding.imageText.measuredHeight - targetHeight / 3
                        }
                    }
                    // The params are assigned back so that the new margin takes effect in the next
                    // layout.
                    layoutParams = params
                }
            }
        }
    }
}

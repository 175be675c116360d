/*
 * Receives each animation frame and applies its float value either to the simulator (kind 0) or to
 * a view's alpha (any other kind). For kind 0, the value is stored as scaleFactor and highlighted
 * on the chart's first data set with callListener true, so ChartSelectionListener runs on every
 * frame. The target must match the kind, or the cast throws.
 */
package app.ixvevia

import android.animation.ValueAnimator
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity

class SimulatorValueListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val act = target as IxveViaActivity
                act.scaleFactor = valueAnimator.animatedValue as Float
                act.binding.lineChart.highlightValue(act.scaleFactor, 0, true)
            }

            else -> {
                (target as android.view.View).setAlpha(
                    (valueAnimator.animatedValue as Float),
                )
            }
        }
    }
}

package anim

import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import com.syleno.enduser.ui.components.views.CustomCircle

/**
 * Draws [circle]'s timer arc growing clockwise from [sweptAngle] degrees (the part already elapsed)
 * to the full 360 over the animation's duration, in the colour [colorRes].
 */
class ArcAnimation(private val circle: CustomCircle, colorRes: Int) : Animation() {

    /** Where the arc starts, in degrees (0 to 360). */
    @JvmField
    var sweptAngle: Float = 0f

    init {
        circle.setPaintColor(ContextCompat.getColor(circle.context, colorRes))
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        circle.setAngle(sweptAngle + (360f - sweptAngle) * interpolatedTime)
        circle.requestLayout()
        circle.invalidate()
    }
}

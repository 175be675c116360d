/*
 * A loading indicator whose ring image rotates while the view is attached to a window, tinted from
 * a colour resource. XML sets the colour resource and whether the icon image takes the same tint;
 * both setters store the new value and reapply the tints through updateColors. The animation is
 * built on every attach and cleared on every detach.
 */
package ct.uicomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.syleno.mantelematics.R
import app.ui.binding.StyleableAttrs
import app.ui.bindings.SyleNoLoadingBinding

class LoadingViewSyleNo(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val binding: SyleNoLoadingBinding = SyleNoLoadingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var loadingColorResId = R.color.loading_outer_circle
    /**
     * When false, updateColors leaves the icon's tint untouched, so a tint applied earlier stays.
     */
    private var iconColored = true


    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.LOADING_VIEW,
            0,
            0).apply {
            try {
                if (hasValue(1)) {
                    loadingColorResId = getResourceId(1, R.color.loading_outer_circle)
                }

                if (hasValue(0)) {
                    iconColored = getBoolean(0, true)
                }

                // Update Color
                updateColors()

            } finally {
                recycle()
            }
        }
    }

    @SuppressLint("UnusedResources")
    fun setLoadingColor(colorResId: Int) {
        this.loadingColorResId = colorResId
        updateColors()
    }

    fun setIconColored(colored: Boolean) {
        iconColored = colored
        updateColors()
    }

    private fun updateColors() {
        binding.loadingImage.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, loadingColorResId))

        // Turning iconColored off does not clear a tint already on the icon.
        if (iconColored) {
            binding.iconImage.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, loadingColorResId))
        }
    }

    public override fun onAttachedToWindow() {
        // A new animation on every attach, so the rotation restarts after each reattach.
        val rotationAnim = AnimationUtils.loadAnimation(context, R.anim.rotate)
        rotationAnim.fillAfter = true
        // A linear interpolator keeps the rotation speed constant instead of slowing at the start
        // and end.
        rotationAnim.interpolator = LinearInterpolator()
        binding.loadingImage.startAnimation(rotationAnim)
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        // Stops the rotation while the view is off screen; it starts again at the next attach.
        binding.loadingImage.clearAnimation()
        super.onDetachedFromWindow()
    }



}

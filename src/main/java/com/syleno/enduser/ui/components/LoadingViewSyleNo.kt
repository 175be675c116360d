/*
 * A spinner made of a rotating image and a fixed image, both tinted with one color resource. The
 * color comes from the styleable attribute or defaults to white. setLoadingColor stores a new
 * resource and retints both images together through applyTint. Rotation starts when the view is
 * attached to a window and is cleared when it is detached.
 */
package com.syleno.enduser.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import attrs.Styleables
import bindings.LoadingViewCarTrackBinding
import colors.resolveColor
import com.syleno.mantelematics.R

class LoadingViewSyleNo(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = LoadingViewCarTrackBinding.inflate(LayoutInflater.from(context), this, true)
    @ColorRes
    private var loadingColor = R.color.white

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, Styleables.LoadingViewSyleNo, 0, 0)

        try {
            if (attr.hasValue(0)) {
                val colorRes = attr.getResourceId(0, R.color.white)
                loadingColor = colorRes
            }

            applyTint()
        } finally {
            attr.recycle()
        }
    }

    @SuppressLint("UnusedResources")
    fun setLoadingColor(@ColorRes colorRes: Int) {
        loadingColor = colorRes
        applyTint()
    }

    private fun applyTint() {
        // The resource is resolved to a color each time, so a color that depends on the theme
        // follows the current context.
        binding.imageSpinner.imageTintList = ColorStateList.valueOf(resolveColor(loadingColor, context))
        binding.imageFixed.imageTintList = ColorStateList.valueOf(resolveColor(loadingColor, context))
    }

    private fun startRotation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // fillAfter keeps the final angle if the animation ends. The linear interpolator replaces
        // the animation's own easing with constant speed.
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        binding.imageSpinner.startAnimation(animation)
    }

    override fun onAttachedToWindow() {
        // Each attach loads a fresh animation, so reattaching after a detach starts the rotation
        // from the beginning.
        startRotation()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Clearing the animation on detach stops it while the view is off screen.
        binding.imageSpinner.clearAnimation()
        super.onDetachedFromWindow()
    }
}

/*
 * A FrameLayout that inflates the refresh-spinner layout into itself and exposes the binding, so
 * owners drive its child views directly. Construction reads two optional icon resources from the
 * styled attributes. It shows the spinner icon at once and keeps the disabled icon for callers.
 * The two reset helpers stop different sets of children: one fades them out through LayoutUtils,
 * the other hides them immediately.
 */
package com.syleno.enduser.ui.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.RefreshSpinnerBinding
import com.syleno.mantelematics.R
import app.databinding2.AttrIds
import app.ui.LayoutUtils

class RefreshSpinnerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's children become children of this view.
     */
    @JvmField val binding: RefreshSpinnerBinding = RefreshSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

    private var spinnerIconRes: Int = R.drawable.ic_autorenew_black
    /**
     * Only stored here; nothing in this class applies it, so callers read it when showing the
     * disabled state.
     */
    @JvmField var disabledIconRes: Int = R.drawable.ic_trip_disabled



    init {

        binding.leftContainer.setBackgroundResource(R.drawable.shape_circle_orange)
        // Indices 0 and 1 are positions within AttrIds.attrGroupTwo; when an attribute is absent,
        // the field's initial drawable stays.
        context.theme.obtainStyledAttributes(
            attrs, AttrIds.attrGroupTwo, 0, 0
        ).apply {
            try {
                if (hasValue(0)) {
                    spinnerIconRes =
                        getResourceId(0, R.drawable.ic_autorenew_black)
                }

                if (hasValue(1)) {
                    disabledIconRes = getResourceId(1, R.drawable.ic_trip_disabled)
                }

                binding.firstIcon.setImageResource(spinnerIconRes)

            } finally {
                // In finally, so the TypedArray is released even if reading a resource throws.
                recycle()
            }
        }
    }

    fun clearAnimations() {
        binding.circleView.clearAnimation()
        binding.secondIcon.clearAnimation()
        LayoutUtils.fadeOutAndHide(binding.circleView, null)
        LayoutUtils.fadeOutAndHide(binding.secondIcon, null)
    }

    /** The icon shown while the button is usable (the daily-trip binding restyles the button with it). */
    val iconRes: Int
        get() = spinnerIconRes

    /** Stops the timer arc and the progress ring and hides both at once. */
    fun resetAnimations() {
        binding.imgTimerSpinner.clearAnimation()
        binding.viewProgress.clearAnimation()
        binding.imgTimerSpinner.visibility = android.view.View.GONE
        binding.viewProgress.visibility = android.view.View.GONE
    }

}

/*
 * A frame view that switches between a loading spinner, an image and an error area with a retry
 * button. The constructor reads the styleable attributes into fields and applies them once in
 * applyAttributes. After that, showLoading, showImage and showError each make exactly one of the
 * three children visible. Tapping the error button switches back to loading and then calls the
 * registered ErrorClickListener. The caller restarts its work there and later calls showImage or
 * showError itself.
 */
package com.syleno.enduser.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import attrs.Styleables
import bindings.ImageStateBinding
import clicks.click
import colors.resolveColor
import com.syleno.mantelematics.R
import p0.h_2
import units.dpToPx
import views.hide
import views.show

class ImageState(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = ImageStateBinding.inflate(LayoutInflater.from(context), this, true)
    private var imageDrawable: Drawable? = null
    /**
     * Width and height are stored in dp. -1 (unset) means match parent, any other negative means
     * wrap content, and zero or more is converted back to pixels in applyAttributes.
     */
    private var imageWidth = -1
    private var imageHeight = -1
    private var adjustViewBounds = false
    /**
     * -1 keeps the scale type from the layout. Any other value is used as a position in
     * ImageView.ScaleType.values().
     */
    private var scaleType = -1
    @ColorRes
    private var loadingColor = R.color.white
    @ColorRes
    private var errorTextColor = R.color.black
    private var errorClickListener: ErrorClickListener? = null

    fun interface ErrorClickListener {
        fun onClick()
    }

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, Styleables.ImageState, 0, 0)

        try {
            if (attr.hasValue(3)) {
                // The dimension arrives in pixels and is divided by density to get dp, then
                // rounded. For example, 96px at density 2 gives 48, which dpToPx converts back to
                // pixels later.
                imageWidth = (attr.getDimension(3, -1f) / attr.resources.displayMetrics.density).roundToInt()
            }
            if (attr.hasValue(2)) {
                imageHeight = (attr.getDimension(2, -1f) / attr.resources.displayMetrics.density).roundToInt()
            }
            if (attr.hasValue(6)) {
                // A missing resource leaves the drawable null instead of failing construction. The
                // image view then keeps whatever the layout gave it.
                imageDrawable = try {
                    h_2.f(attr.resources, attr.getResourceId(6, -1), null)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            if (attr.hasValue(4)) {
                scaleType = attr.getInt(4, -1)
            }
            if (attr.hasValue(0)) {
                adjustViewBounds = attr.getBoolean(0, false)
            }
            if (attr.hasValue(5)) {
                loadingColor = attr.getResourceId(5, R.color.white)
            }
            if (attr.hasValue(1)) {
                errorTextColor = attr.getResourceId(1, R.color.black)
            }

            applyAttributes()
        } finally {
            attr.recycle()
        }
    }

    private fun applyAttributes() {
        val view = binding.imageContent

        imageDrawable?.let { view.setImageDrawable(it) }

        view.adjustViewBounds = adjustViewBounds

        if (scaleType > -1) {
            view.scaleType = ImageView.ScaleType.values()[scaleType]
        }

        // Editing the existing params object does not trigger a new layout by itself. Assigning it
        // back to the view does.
        val params = view.layoutParams
        params.width = when {
            imageWidth >= 0 -> imageWidth.dpToPx
            imageWidth == -1 -> LayoutParams.MATCH_PARENT
            else -> LayoutParams.WRAP_CONTENT
        }
        params.height = when {
            imageHeight >= 0 -> imageHeight.dpToPx
            imageHeight == -1 -> LayoutParams.MATCH_PARENT
            else -> LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = params

        binding.progress.setLoadingColor(loadingColor)

        binding.textError.setTextColor(resolveColor(errorTextColor, context))
        // showLoading runs before the listener, so the spinner is already showing when the retry
        // starts.
        binding.btnError.click {
            showLoading()
            errorClickListener?.onClick()
        }
    }

    /**
     * A null drawable is stored but leaves the current picture on screen. The method returns the
     * image view for further setup.
     */
    fun setImage(drawable: Drawable?): AppCompatImageView {
        imageDrawable = drawable

        val view = binding.imageContent
        drawable?.let { view.setImageDrawable(drawable) }

        return view
    }

    @SuppressLint("UnusedResources")
    fun showLoading() {
        binding.errorContainer.hide()
        binding.imageContent.hide()
        binding.progress.show()
    }

    @SuppressLint("UnusedResources")
    fun showImage() {
        binding.errorContainer.hide()
        binding.progress.hide()
        binding.imageContent.show()
    }

    @SuppressLint("UnusedResources")
    fun showError() {
        binding.progress.hide()
        binding.imageContent.hide()
        binding.errorContainer.show()
    }

    @get:SuppressLint("UnusedResources")
    val imaveView: AppCompatImageView
        get() = binding.imageContent

    @get:SuppressLint("UnusedResources")
    val loadingView: LoadingViewSyleNo
        get() = binding.progress

    @get:SuppressLint("UnusedResources")
    val errorContainer: ConstraintLayout
        get() = binding.errorContainer

    fun setErrorClickListener(handle: ErrorClickListener) {
        errorClickListener = handle
    }

    @SuppressLint("UnusedResources")
    fun setErrorTextColor(@ColorRes colorRes: Int) {
        errorTextColor = colorRes
        binding.textError.setTextColor(resolveColor(colorRes, context))
    }

    @SuppressLint("UnusedResources")
    fun setLoadingColor(@ColorRes colorRes: Int) {
        loadingColor = colorRes
        binding.progress.setLoadingColor(colorRes)
    }
}

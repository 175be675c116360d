/*
 * A frame holding an image, a loading view and an error container with a message text and a
 * button, styled from XML attributes. init copies the attributes into the fields and calls
 * updateViews once, which applies them to the bound views; each later setter changes one view
 * only. Callers reach the three parts through the getters to switch between states. Colours here
 * are resource IDs, resolved through ContextCompat when applied.
 */
package ct.uicomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.content.ContextCompat
import com.syleno.mantelematics.R
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ClickHandle
import app.ui.binding.StyleableAttrs
import app.ui.bindings.AbstractLoadingBinding

class ImageState(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val binding: AbstractLoadingBinding = AbstractLoadingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Read on each click rather than when the listener is attached, so a handle set after
     * inflation is still used.
     */
    private var errorClickHandle: ClickHandle? = null

    /**
     * Size in pixels; -1 means match parent and any other negative value means wrap content.
     */
    private var imageHeight = -1
    private var imageWidth = -1
    private var scaleType = -1
    private var loadingColor = R.color.white_w_variation
    private var errorTextColor = R.color.black
    private var drawable: Drawable? = null
    private var adjustViewBounds: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.IMAGE_STATE,
            0, 0
        ).apply {
            try {
                if(hasValue(3))
                {
                    // getDimension returns pixels as a float, truncated here, so 48.7 becomes 48.
                    imageWidth = getDimension(3, -1f).toInt()
                }
                if(hasValue(2))
                {
                    imageHeight = getDimension(2, -1f).toInt()
                }
                if(hasValue(6))
                {
                    // getResourceId returns -1 when the attribute is not a resource, getDrawable
                    // then throws, and the drawable stays null so no image is set.
                    drawable = try {
                        ResourcesCompat.getDrawable(resources, getResourceId(6, -1), null)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                }
                if (hasValue(4))
                {
                    // An index into ImageView.ScaleType.values(); -1 leaves the view's scale type
                    // as it is.
                    scaleType = getInt(4, -1)
                }
                if(hasValue(0))
                {
                    adjustViewBounds = getBoolean(0, false)
                }
                if(hasValue(5))
                {
                    // Kept as a resource ID because the loading view resolves its colour from a
                    // resource.
                    loadingColor = getResourceId(5, R.color.white_w_variation)
                }
                if(hasValue(1))
                {
                    errorTextColor = getResourceId(1, R.color.black)
                }

                updateViews()
            } finally {
                recycle()
            }
        }

    }

    @SuppressLint("UnusedResources")
    fun setLoadingColor(color: Int) {
        loadingColor = color
        binding.progress.setLoadingColor(color)
    }

    @SuppressLint("UnusedResources")
    fun setErrorTextColor(color: Int) {
        errorTextColor = color
        // The argument is a colour resource ID, not a colour value.
        binding.messageText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setErrorClickListener(handle: ClickHandle)
    {
        errorClickHandle = handle
    }

    private fun updateViews()
    {
        binding.imageContent.apply {
            this@ImageState.drawable?.let { setImageDrawable(it) }
            setAdjustViewBounds(this@ImageState.adjustViewBounds)
            // Example: 0 selects MATRIX, the first ScaleType constant; an index past the last
            // constant throws.
            if (this@ImageState.scaleType > -1) {
                binding.imageContent.setScaleType(ImageView.ScaleType.values()[this@ImageState.scaleType])
            }
            updateLayoutParams<ViewGroup.LayoutParams> {
                // Example: imageWidth 120 gives a 120-pixel width, -1 gives MATCH_PARENT, -5 gives
                // WRAP_CONTENT.
                width = when {
                    imageWidth >= 0 -> imageWidth
                    imageWidth == -1 -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                height = when {
                    imageHeight >= 0 -> imageHeight
                    imageHeight == -1 -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }


        }
        binding.progress.setLoadingColor(loadingColor)
        binding.messageText.setTextColor(ContextCompat.getColor(context, errorTextColor))
        // The listener is attached once and only forwards to whatever handle is set at click time.
        binding.btnError.setOnClickListener {
            errorClickHandle?.onClick()
        }
    }

    @SuppressLint("UnusedResources")
    fun getImaveView(): AppCompatImageView = binding.imageContent

    @SuppressLint("UnusedResources")
    fun getLoadingView(): LoadingViewSyleNo = binding.progress

    @SuppressLint("UnusedResources")
    fun getErrorContainer(): ConstraintLayout = binding.errorContainer

}

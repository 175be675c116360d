/*
 * A FrameLayout that switches a screen between a loading indicator and an error panel with a
 * message and two buttons. The layout is inflated at construction. The init block then reads
 * colors, image size, drawable, scale type and a bounds flag from XML attributes and applies them
 * in one pass through updateViews. After that, only loadingColor and errorTextColor push new
 * values to the views through their setters. Callers drive what is shown with showLoading,
 * showMessage and hideStates.
 */
package ct.uicomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.bindings.AbstractEmptyErrorBinding
import com.syleno.mantelematics.R
import app.ui.binding.StyleableAttrs
import androidx.core.content.ContextCompat
import utils.dp
import kotlin.math.roundToInt

class UIApiState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Declared before the init block so it already exists when attribute reading calls the
     * loadingColor and errorTextColor setters, which write to these views.
     */
    val binding = AbstractEmptyErrorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @get:SuppressLint("UnusedResources")
    val errorContainer: ConstraintLayout
        get() = binding.errorContainer

    @get:SuppressLint("UnusedResources")
    val loadingView: LoadingViewSyleNo
        get() = binding.progress

    /**
     * Holds a color resource id, not a color value. The setter passes the id straight to the
     * progress view.
     */
    @ColorRes
    @set:SuppressLint("UnusedResources")
    var loadingColor: Int = R.color.white_w_variation
        set(value) {
            field = value
            binding.progress.setLoadingColor(value)
        }

    /**
     * Also a resource id, resolved with ContextCompat.getColor each time it is applied to the
     * title and message texts.
     */
    @ColorRes
    @set:SuppressLint("UnusedResources")
    var errorTextColor: Int = R.color.black
        set(value) {
            field = value
            binding.titleText.setTextColor(ContextCompat.getColor(context, errorTextColor))
            binding.messageText.setTextColor(ContextCompat.getColor(context, errorTextColor))
        }

    @ColorRes
    var textColor: Int = R.color.black

    @ColorRes
    var buttonTintColor: Int = R.color.black

    /**
     * Held in dp, not pixels; updateViews turns it back into pixels.
     */
    var imageWidth: Int = -1
    var imageHeight: Int = -1
    var imageDrawable: Drawable? = null
    /**
     * -1 leaves the image view's scale type as it was inflated.
     */
    var scaleTypeIndex: Int = -1
    var adjustViewBounds: Boolean = false

    companion object {
        /**
         * Passed as both the default style attribute and the default style resource; 0 means
         * neither is used.
         */
        private const val DEFAULT_STATE = 0
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.UIApiState,
            DEFAULT_STATE,
            DEFAULT_STATE
        ).apply {
            try {
                if (hasValue(7)) {
                    loadingColor =
                        getResourceId(7, R.color.white_w_variation)
                }

                if (hasValue(8)) {
                    errorTextColor =
                        getResourceId(8, R.color.white_w_variation)
                }

                if (hasValue(2)) {
                    textColor = getResourceId(2, R.color.white)
                }

                if (hasValue(1)) {
                    buttonTintColor =
                        getResourceId(1, R.color.syleno_orange)
                }

                if (hasValue(4)) {
                    // getDimension returns pixels, so dividing by density stores dp. For example,
                    // 48dp at density 3 gives 144px, and 144 / 3 = 48.
                    imageWidth = (getDimension(4, -1f) / resources.displayMetrics.density).roundToInt()
                }

                if (hasValue(3)) {
                    imageHeight = (getDimension(3, -1f) / resources.displayMetrics.density).roundToInt()
                }

                if (hasValue(6)) {
                    // A value that is not a resource reference gives id -1, for which the lookup
                    // throws NotFoundException, so the drawable stays null.
                    imageDrawable = try {
                        ResourcesCompat.getDrawable(resources, getResourceId(6, -1), null)
                    } catch (ignored: Resources.NotFoundException) {
                        null
                    }
                }

                if (hasValue(5)) {
                    // Used as an ordinal of ImageView.ScaleType, so the attribute's integers must
                    // follow that enum's declaration order. An index past its last constant throws
                    // when updateViews applies it.
                    scaleTypeIndex = getInt(5, -1)
                }

                if (hasValue(0)) {
                    adjustViewBounds = getBoolean(0, false)
                }

                // This is the only place where textColor, buttonTintColor and the image fields
                // reach the views, so changing them later has no visible effect.
                updateViews()

            } finally {
                recycle()
            }
        }
    }

    /**
     * Writes every stored field to the views. It relies on the image view already having layout
     * params from inflation.
     */
    private fun updateViews() {
        binding.progress.setLoadingColor(loadingColor)

        binding.imageView.apply {
            if (imageDrawable != null) {
                setImageDrawable(imageDrawable)
            }
            // The qualifier is needed because inside apply the bare name would refer to the
            // ImageView's own property.
            adjustViewBounds = this@UIApiState.adjustViewBounds
            if (scaleTypeIndex > -1) {
                scaleType = ImageView.ScaleType.values()[scaleTypeIndex]
            }

            // Non-negative sizes are converted with dp; -1 means match parent, any other negative wraps content
            val lParams = layoutParams.apply {
                // For example, 48 becomes 48.dp pixels, -1 becomes MATCH_PARENT and -2 becomes
                // WRAP_CONTENT.
                width = if (imageWidth >= 0) {
                    imageWidth.dp
                } else {
                    if (imageWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                height = if (imageHeight >= 0) {
                    imageHeight.dp
                } else {
                    if (imageHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            // Reassigning the params, even the same object, makes the view request a new layout so
            // the changed sizes take effect.
            layoutParams = lParams
        }

        binding.messageText.setTextColor(
            ContextCompat.getColor(
                context,
                errorTextColor
            )
        )

        binding.titleText.setTextColor(
            ContextCompat.getColor(
                context,
                errorTextColor
            )
        )

        // Both buttons use textColor for their labels and buttonTintColor for their background,
        // and ColorStateList.valueOf applies that tint in every state.
        binding.secondaryButton.setTextColor(
            ContextCompat.getColor(
                context,
                textColor
            )
        )

        binding.primaryButton.setTextColor(
            ContextCompat.getColor(
                context,
                textColor
            )
        )

        binding.secondaryButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                buttonTintColor
            )
        )
        binding.primaryButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                buttonTintColor
            )
        )
    }

    /** Shows the loading view only. */
    fun showLoading() {
        // The root is made visible as well, in case it was hidden directly.
        visibility = android.view.View.VISIBLE
        binding.loadingView.visibility = android.view.View.VISIBLE
        binding.container.visibility = android.view.View.GONE
    }

    /** Shows [message] in the error panel; with an [action], the primary button runs it. */
    @JvmOverloads
    fun showMessage(message: CharSequence, action: (() -> Unit)? = null) {
        visibility = android.view.View.VISIBLE
        binding.loadingView.visibility = android.view.View.GONE
        binding.container.visibility = android.view.View.VISIBLE
        binding.messageText.text = message
        // With no action, the button is hidden and its listener cleared, so an action from an
        // earlier call cannot run.
        binding.primaryButton.visibility = if (action != null) android.view.View.VISIBLE else android.view.View.GONE
        binding.primaryButton.setOnClickListener(if (action != null) android.view.View.OnClickListener { action() } else null)
    }

    /** Hides the loading view and the error panel (the screen shows its content). */
    fun hideStates() {
        // The root stays visible; only its two child areas are hidden.
        binding.loadingView.visibility = android.view.View.GONE
        binding.container.visibility = android.view.View.GONE
    }
}

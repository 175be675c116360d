package ct.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.syleno.mantelematics.R

/**
 * (ft) The API-state panel of a screen: a loading spinner, or a message (title, text, optional
 * action button) for empty and failed states; hidden while the screen shows its content.
 * Built in code (the decompiled view inflated a binding that is not in the sources). Its own
 * root carries the tag [ROOT_TAG], which the app's view predicates use to tell it apart from
 * content placed inside it.
 */
class UIApiState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        tag = ROOT_TAG
    }

    val loadingView: ProgressBar = ProgressBar(context)
    val imageView: ImageView = ImageView(context)
    val titleText: TextView = TextView(context)
    val messageText: TextView = TextView(context)
    val primaryButton: Button = Button(context)

    /** The panel's root (spinner, image, texts and button). */
    val errorContainer: ViewGroup
        get() = root

    @ColorRes
    var loadingColor: Int = R.color.white_w_variation
        set(value) {
            field = value
            loadingView.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, value))
        }

    @ColorRes
    var errorTextColor: Int = R.color.black
        set(value) {
            field = value
            val color = ContextCompat.getColor(context, value)
            titleText.setTextColor(color)
            messageText.setTextColor(color)
        }

    @ColorRes
    var textColor: Int = R.color.black
        set(value) {
            field = value
            primaryButton.setTextColor(ContextCompat.getColor(context, value))
        }

    @ColorRes
    var buttonTintColor: Int = R.color.black
        set(value) {
            field = value
            primaryButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, value))
        }

    var imageDrawable: Drawable? = null
        set(value) {
            field = value
            imageView.setImageDrawable(value)
            imageView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    init {
        root.addView(loadingView)
        root.addView(imageView)
        root.addView(titleText)
        root.addView(messageText)
        root.addView(primaryButton)
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imageView.visibility = View.GONE
        hideStates()
    }

    /** Shows the spinner only. */
    fun showLoading() {
        visibility = View.VISIBLE
        root.visibility = View.VISIBLE
        loadingView.visibility = View.VISIBLE
        titleText.visibility = View.GONE
        messageText.visibility = View.GONE
        primaryButton.visibility = View.GONE
    }

    /**
     * Shows [message] (and [title] when given); with an [action], a button labelled [buttonText]
     * runs it.
     */
    @JvmOverloads
    fun showMessage(message: CharSequence, action: (() -> Unit)? = null, title: CharSequence? = null, buttonText: CharSequence? = null) {
        visibility = View.VISIBLE
        root.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        titleText.text = title ?: ""
        titleText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        messageText.text = message
        messageText.visibility = View.VISIBLE
        if (action != null) {
            primaryButton.text = buttonText ?: context.getString(R.string.retry)
            primaryButton.setOnClickListener { action() }
            primaryButton.visibility = View.VISIBLE
        } else {
            primaryButton.setOnClickListener(null)
            primaryButton.visibility = View.GONE
        }
    }

    /** Hides the panel, for when the screen shows its content. */
    fun hideStates() {
        root.visibility = View.GONE
        loadingView.visibility = View.GONE
    }

    companion object {
        const val ROOT_TAG = "UIApiState_ROOT_TAG"
    }
}

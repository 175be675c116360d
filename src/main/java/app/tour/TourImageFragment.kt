/*
 * Shows one image page of the tour: it reads a TourScreen from its arguments, sets the caption and
 * loads the screen's image with Glide into an image state view. Loading runs from onCreated
 * through loadImage, and Glide's result leads to showImage or showError; the retry button of the
 * error part is wired to errorClickListener. showImage hands off to TourTextLayoutListener, which
 * reads screen and binding back from this fragment to place the caption once the image has a
 * height.
 */
package app.tour

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R

import app.databinding.ImageStateBindingBase

class TourImageFragment : BaseBindingFragment<ImageStateBindingBase>() {
    override val layoutRes: Int = R.layout.fragment_image_tour
    /**
     * This page has no view model of its own.
     */
    override val viewModel: BaseViewModel? = null

    /**
     * Public so that TourTextLayoutListener can read the caption position.
     */
    var screen: TourContentItems.TourScreen? = null

    val errorClickListener = ClickHandler(this)

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(this)

        // From API 33 the typed getParcelable is used; older versions use the deprecated call with
        // a safe cast, so a value of another type gives null.
        screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("TOUR_SCREEN", TourContentItems.TourScreen::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("TOUR_SCREEN") as? TourContentItems.TourScreen
        }
        if (screen != null) {
            binding.imageContainer.setErrorClickListener(errorClickListener)
            binding.imageText.text = screen?.text
            // The caption appears once the image is in (showImage fades it in).
            binding.imageText.visibility = View.INVISIBLE
            loadImage()
        } else {
            // Without a screen the whole host activity is finished, not only this page.
            activity?.finish()
        }
    }

    /**
     * Loads the screen's image into the image state: the spinner shows while it loads, the
     * error part (with its retry button) when it fails.
     */
    fun loadImage() {
        val state = binding.imageContainer.binding
        // Alpha and scale are reset because showImage animates the spinner down to zero; without
        // this a later load would keep an invisible spinner.
        state.progress.visibility = View.VISIBLE
        state.progress.alpha = 1f
        state.progress.scaleX = 1f
        state.progress.scaleY = 1f
        state.errorContainer.visibility = View.GONE
        state.btnError.visibility = View.GONE
        state.messageText.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the image's place in the layout while it loads.
        state.imageContent.visibility = View.INVISIBLE
        Glide.with(this).load(screen?.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    // UI changes are skipped when the fragment no longer has a view by the time
                    // Glide answers.
                    if (view != null) showError()
                    // Returning false lets Glide go on with its own handling of the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (view != null) showImage()
                    return false
                }
            })
            .into(state.imageContent)
    }

    private fun showImage() {
        val state = binding.imageContainer.binding
        val imageView = state.imageContent
        imageView.visibility = View.VISIBLE
        // The listener waits until the image has a measured height before placing the caption.
        imageView.viewTreeObserver.addOnGlobalLayoutListener(TourTextLayoutListener(imageView, this))
        // The caption fades in after the spinner has shrunk away.
        binding.imageText.apply {
            alpha = 0f
            visibility = View.VISIBLE
            // The caption fades from 750 ms to 1250 ms, after the spinner's 500 ms shrink has
            // ended.
            animate().alpha(1f).setDuration(500L).setStartDelay(750L).start()
        }
        state.progress.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(500L)
            .withEndAction { if (view != null) state.progress.visibility = View.GONE }
            .start()
    }

    private fun showError() {
        val state = binding.imageContainer.binding
        state.progress.visibility = View.GONE
        state.imageContent.visibility = View.GONE
        state.errorContainer.visibility = View.VISIBLE
        state.messageText.visibility = View.VISIBLE
        state.messageText.setText(R.string.generic_error)
        state.btnError.visibility = View.VISIBLE
        state.btnError.setText(R.string.retry)
    }
}

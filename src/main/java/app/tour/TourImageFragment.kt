package app.tour

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.bumptech.glide.Glide

import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.ui.base.BaseFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R

import databinding.FragmentImageTourBinding

class TourImageFragment : BaseFragment<FragmentImageTourBinding>() {
    override val layoutRes: Int = R.layout.fragment_image_tour
    override fun getViewModel(): BaseViewModel? = null

    var screen: TourContentItems.TourScreen? = null

    val errorClickListener = ClickHandler(this)
    val imageLoadListener = ImageLoadListener(this)

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(this)

        // The typed getParcelable overload exists only from API 33; the older path casts safely,
        // so a wrong type yields null.
        screen = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("TOUR_SCREEN", TourContentItems.TourScreen::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("TOUR_SCREEN") as? TourContentItems.TourScreen
        }
        if (screen != null) {
            binding.imageContainer.setErrorClickListener(errorClickListener)
            binding.imageText.text = screen?.text
            loadImage()
        } else {
            // Without a screen there is nothing to show, so the whole tour activity closes.
            activity?.finish()
        }
    }

    fun loadImage() {
        activity?.let {
            // submit() binds no view, so the result reaches only imageLoadListener; with no
            // attached activity nothing loads.
            Glide.with(it).load(screen?.url)
                .listener(imageLoadListener)
                .submit()
        }
    }
}

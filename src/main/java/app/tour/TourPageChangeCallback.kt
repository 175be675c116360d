package app.tour

import androidx.viewpager2.widget.ViewPager2
import com.syleno.enduser.ui.screens.features.tour.TourActivity

/**
 * Keeps the tour's current page in step with the page the user swiped to.
 */
class TourPageChangeCallback(private val activity: TourActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (activity.tourViewModel.currentPage.value != position) {
            activity.tourViewModel.currentPage.value = position
        }
    }
}

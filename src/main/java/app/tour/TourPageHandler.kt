/*
 * Builds and drives the tour's view pager for TourActivity, with the branch fixed by the case
 * index. Index 0 takes the loaded TourContentItems and adds a start page followed by one image
 * page per screen, notifying the adapter of each insertion. Any other index takes a page number
 * and scrolls the pager to it with animation.
 */
package app.tour

import android.os.Bundle

import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.ui.screens.features.tour.TourActivity

class TourPageHandler(
    private val caseIndex: Int,
    private val activity: TourActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Null content still adds the start page, just no image pages.
                val tourContentItems: TourContentItems? = value as TourContentItems?
                val type = activity.tourType ?: return
                val viewpagerAdapter = activity.viewpagerAdapter
                viewpagerAdapter.addFragment(TourStartFragment().apply {
                    arguments = Bundle()
                        .apply {
                            putSerializable("TOUR_START_TYPE", type)
                        }
                })
                // The start page takes position 0, so screen i goes to position i + 1; three
                // screens fill positions 0 to 3.
                activity.viewpagerAdapter.notifyItemInserted(0)
                tourContentItems?.screenList?.forEachIndexed { index, tourScreen ->
                    val adapter = activity.viewpagerAdapter
                    adapter.addFragment(TourImageFragment().apply {
                        arguments = Bundle()
                            .apply {
                                putParcelable("TOUR_SCREEN", tourScreen)
                            }
                    })
                    activity.viewpagerAdapter.notifyItemInserted(index + 1)
                }
            }
            else -> {
                (value as Int?)?.let {
                    // A null page number is ignored.
                    activity.tourBinding.viewPager.setCurrentItem(it, true)
                }
            }
        }
    }
}

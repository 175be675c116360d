package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ct.utils.strings.StringRef

/** One page of a pager: its tab title and how to make its fragment. */
class PagerPage(val title: StringRef, val create: () -> Fragment)

/**
 * The trips screen's pager (the day view and the list view): one fragment per [pages] entry,
 * made when the pager needs it. The class was missing.
 */
class TripsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val pages: ArrayList<PagerPage>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment = pages[position].create()

    override fun getItemCount(): Int = pages.size
}

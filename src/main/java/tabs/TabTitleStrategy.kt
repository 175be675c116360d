package tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pager.TripsPagerAdapter

/** Names each tab after its page (TripsPagerAdapter's titles). The class was missing; kind is unused. */
class TabTitleStrategy(
    private val adapter: TripsPagerAdapter,
    private val kind: Int,
    private val fragment: Fragment,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.pages[position].title.getString(fragment.resources)
    }
}

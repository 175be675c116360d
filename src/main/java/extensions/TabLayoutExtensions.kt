package extensions

import com.google.android.material.tabs.TabLayout

/**
 * Calls callback with each newly selected tab (not on reselection).
 */
fun TabLayout.addTabSelectedListener(callback: (TabLayout.Tab) -> Any?) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            callback(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * The same listener in the static form some screens call it by.
 */
object TabLayouts {
    @JvmStatic
    fun addTabSelectedListener(tabLayout: TabLayout, callback: (TabLayout.Tab) -> Any?) =
        tabLayout.addTabSelectedListener(callback)
}

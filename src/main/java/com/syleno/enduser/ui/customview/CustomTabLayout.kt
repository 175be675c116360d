/*
 * Widens each tab of a TabLayout to an equal share of the display width and picks the selected-tab
 * indicator colour from the tab count, all while measuring. The work runs on every measure pass
 * before the parent TabLayout measures, so tabs added later are resized and recoloured on the next
 * pass.
 */
package com.syleno.enduser.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context?, attrs: AttributeSet?) : TabLayout(context!!, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabStrip = getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount

        // With zero tabs the block is skipped, so the division below never sees a zero count.
        if (tabCount != 0) {
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Integer division: a 1080 px wide display with 4 tabs gives each tab a minimum of 270
            // px, and with 7 tabs 154 px, dropping the 2 leftover pixels.
            val tabMinWidth = screenWidth / tabCount

            // Stretch the tabs so that together they fill the screen width
            for (i in 0 until tabCount) {
                tabStrip.getChildAt(i).minimumWidth = tabMinWidth
            }

            // A single tab uses the syleno_orange indicator; two or more use white.
            if(tabCount > 1) {
                this.setSelectedTabIndicatorColor(ContextCompat.getColor(tabStrip.context, R.color.white))
            } else {
                this.setSelectedTabIndicatorColor(ContextCompat.getColor(tabStrip.context, R.color.syleno_orange))
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

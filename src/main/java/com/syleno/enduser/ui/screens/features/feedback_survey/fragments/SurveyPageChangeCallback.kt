package com.syleno.enduser.ui.screens.features.feedback_survey.fragments

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Fits the pager's height to the page that becomes current; a page whose view doesn't exist yet
 * is skipped.
 */
class SurveyPageChangeCallback(private val fragment: GiveUsFeedbackFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val pager = fragment.view?.let { fragment.binding.pager } ?: return
        val page = fragment.childFragmentManager.findFragmentByTag("f$position")?.view ?: return
        page.post {
            page.measure(
                View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (pager.layoutParams.height != page.measuredHeight) {
                pager.layoutParams = pager.layoutParams.also { it.height = page.measuredHeight }
            }
        }
    }
}

package com.syleno.enduser.ui.screens.home

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class FabSlideCallback(
    val layoutParamsFab: MarginLayoutParams,
    val height: Int,
    val fragment: HomeFragment,
) : BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The onStateChanged method isn't used for fab animation
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Keeps the FAB 20 above the sheet's top edge, e.g. height 2000, sheet y 1400 gives margin
        // 620.
        // Home's services sheet peeks under the FAB while the vehicle sheet is down: the FAB keeps
        // above whichever of the two sheets is higher.
        layoutParamsFab.bottomMargin = height - minOf(bottomSheet.y.toInt(), fragment.binding.filterBar.root.top) + 20
        // Reassigning layoutParams makes the changed margin take effect.
        fragment.binding.fabAdd.layoutParams = layoutParamsFab
    }
}

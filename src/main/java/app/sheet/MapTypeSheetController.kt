package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Drives a bottom sheet laid out in the screen (the view must sit in a CoordinatorLayout with a
 * BottomSheetBehavior): it starts in [initialState] (hidden by default).
 */
class MapTypeSheetController(sheet: View, initialState: Int = BottomSheetBehavior.STATE_HIDDEN) {

    @JvmField
    val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(sheet).apply {
        isHideable = true
        state = initialState
    }

    fun showBottomSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideBottomSheet() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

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
        // 2 is what the map screens pass for their map-type sheet (sheets.MapTypeSheetController's kind 2:
        // starts hidden); as a state it would be STATE_SETTLING, which can't be set.
        state = if (initialState == BottomSheetBehavior.STATE_SETTLING) BottomSheetBehavior.STATE_HIDDEN else initialState
    }

    fun showBottomSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideBottomSheet() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

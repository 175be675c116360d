package bottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shows and hides a bottom sheet ([view], a child of a CoordinatorLayout with the bottom-sheet
 * behaviour). [behaviorCollapsedState] is the state [show] puts it in. [visibiltyLiveData] is the
 * caller's "has content" value; the caller decides from it when to show or hide.
 */
class BottomSheetViewHandler(
    private val view: View,
    private val behaviorCollapsedState: Int = BottomSheetBehavior.STATE_COLLAPSED,
    val visibiltyLiveData: LiveData<Boolean>? = null
) {
    private val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)

    fun setHideable(hideable: Boolean) {
        behavior.isHideable = hideable
    }

    fun show() {
        view.visibility = View.VISIBLE
        behavior.state = behaviorCollapsedState
    }

    fun hide() {
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

package sheets

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Drives a bottom sheet laid out in a CoordinatorLayout. Built with a [kind]: 2 is the map-type
 * sheet, which may hide and starts hidden; any other value is taken as the sheet's first state.
 */
class MapTypeSheetController(view: View, kind: Int) {

    @JvmField
    val sheet: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)

    init {
        if (kind == 2) {
            sheet.isHideable = true
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            sheet.state = kind
        }
    }

    /** A sheet that peeks [peekHeight] px of its content; [hideable] says whether it may hide. */
    constructor(view: View, peekHeight: Int, hideable: Boolean) : this(view, BottomSheetBehavior.STATE_COLLAPSED) {
        sheet.peekHeight = peekHeight
        sheet.isHideable = hideable
    }

    /** Opens a closed sheet and closes an open one (the map selector and the sheet's close icon). */
    fun show() {
        sheet.state = if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (sheet.isHideable) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

package app.views

import android.widget.CompoundButton

/**
 * Binding adapter for check boxes.
 */
object CheckBoxBindings {
    /** Sets the state only when it differs, so no change listener fires for the same value. */
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) {
        if (view.isChecked != checked) view.isChecked = checked
    }
}

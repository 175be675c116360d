package app.widget

import android.widget.CompoundButton

/** The note-type row's radio button binding adapter. */
object RadioButtonBindings {
    /** Checks or unchecks [button] only when it changes, so its listener is not called for nothing. */
    @JvmStatic
    fun setChecked(button: CompoundButton, checked: Boolean) {
        if (button.isChecked != checked) button.isChecked = checked
    }
}

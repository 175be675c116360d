package app.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * A tap on the end drawable of [field] (its clear icon) empties the field and runs [onClear];
 * other touches go on as usual.
 */
class ClearOnTouchListener(
    private val field: EditText,
    private val onClear: () -> Unit,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val clearIcon = field.compoundDrawablesRelative[2] ?: field.compoundDrawables[2] ?: return false
        if (event.action != MotionEvent.ACTION_UP) return false
        if (clearIcon === field.compoundDrawables[0]) {
            val iconEnd = field.paddingLeft + clearIcon.bounds.width()
            if (event.x > iconEnd) return false
        } else {
            val iconStart = field.width - field.paddingEnd - clearIcon.bounds.width()
            if (event.x < iconStart) return false
        }
        field.text?.clear()
        onClear()
        return true
    }
}

package app.settings

import com.syleno.enduser.ui.components.timePicker.TimeSliderRangePicker

/**
 * Told when either end of the window moves.
 */
interface OnChangeListener {
    fun onChange(view: TimeSliderRangePicker, startTime: Int, stopTime: Int)
}

/**
 * Told when an end is let go: pressType is TimeSliderRangePicker.LEFT (start) or RIGHT (end).
 */
interface OnPressedListener {
    fun onPressed(view: TimeSliderRangePicker, pressType: String)
}

/**
 * An hour ("7") as two 24-hour digits ("07"); text that isn't a number is returned as it is.
 */
fun String.to24Hour(): String = trim().toIntOrNull()?.let { String.format("%02d", it) } ?: this

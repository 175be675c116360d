/*
 * Keeps an hour window with two stacked SeekBars whose progress runs from 0 to 23. Each slider's
 * listener pushes the other slider so that the start never passes the end, then reports both hours
 * to the change listener. Releasing a slider reports which side was dragged. setRange clamps its
 * input the same way.
 */
package com.syleno.enduser.ui.components.timePicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import app.settings.OnChangeListener
import app.settings.OnPressedListener

/**
 * A window of whole hours (0 to 23) chosen with two sliders: the start and the end.
 */
class TimeSliderRangePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        const val LEFT = "LEFT"
        const val RIGHT = "RIGHT"
        /**
         * Used as each slider's max, so a slider has 24 positions, 0 to 23.
         */
        private const val HOURS = 23
    }

    private var onChangeListener: OnChangeListener? = null
    private var onPressedListener: OnPressedListener? = null

    val startSlider = SeekBar(context).apply { max = HOURS }
    val endSlider = SeekBar(context).apply { max = HOURS }

    /** The start hour, as text ("10"). */
    val startTime: String get() = startSlider.progress.toString()

    /** The end hour, as text ("18"). */
    val endTime: String get() = endSlider.progress.toString()

    init {
        orientation = VERTICAL
        addView(startSlider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(endSlider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        startSlider.setOnSeekBarChangeListener(SliderListener(LEFT))
        endSlider.setOnSeekBarChangeListener(SliderListener(RIGHT))
        // Runs before any listener is set, so this default window of 10 to 18 is reported to no
        // one.
        setRange(10, 18)
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        onChangeListener = listener
    }

    fun setOnPressedListener(listener: OnPressedListener?) {
        onPressedListener = listener
    }

    /**
     * Sets both ends; the end is kept at or after the start.
     */
    fun setRange(start: Int, end: Int) {
        // For example, setRange(20, 5) gives a start of 20 and an end clamped up to 20, and
        // setRange(-3, 30) gives 0 to 23.
        val from = start.coerceIn(0, HOURS)
        startSlider.progress = from
        endSlider.progress = end.coerceIn(from, HOURS)
    }

    /**
     * Redraws the sliders after a change.
     */
    fun update() {
        startSlider.invalidate()
        endSlider.invalidate()
        invalidate()
    }

    private inner class SliderListener(private val side: String) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Setting the other slider fires its own listener as well, so one move can call
            // onChange twice, the last time with the settled pair.
            if (side == LEFT && endSlider.progress < progress) endSlider.progress = progress
            if (side == RIGHT && startSlider.progress > progress) startSlider.progress = progress
            onChangeListener?.onChange(this@TimeSliderRangePicker, startSlider.progress, endSlider.progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // side is the LEFT or RIGHT constant this listener was built with.
            onPressedListener?.onPressed(this@TimeSliderRangePicker, side)
        }
    }
}

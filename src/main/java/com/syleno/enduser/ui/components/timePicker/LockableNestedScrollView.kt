/*
 * NestedScrollView whose touch-driven scrolling stops whenever scrollingEnabled is false, while
 * code can still scroll it by calling scrollTo.
 */
package com.syleno.enduser.ui.components.timePicker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    var scrollingEnabled = true

    /**
     * Disables/enables view scrolling
     */
    override fun onInterceptTouchEvent (ev: MotionEvent): Boolean {
        // When disabled, the short-circuit skips super, so this view never takes the gesture away
        // from its children.
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * Disables/enables touch scrolling
     */
    override fun onTouchEvent (ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}

package app.ui

import android.view.View

private const val FADE_MS = 300L

/*
 * Fade helpers; a null duration uses the default fade. Null views are ignored.
 */

fun View?.fadeIn(durationMs: Long?) = fadeInAndShow(durationMs)

fun View?.fadeOut(durationMs: Long?) = fadeOutAndHide(durationMs)

fun View?.fadeInAndShow(durationMs: Long?) {
    this ?: return
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs ?: FADE_MS).start()
}

fun View?.fadeOutAndHide(durationMs: Long?) {
    this ?: return
    animate().alpha(0f).setDuration(durationMs ?: FADE_MS).withEndAction { visibility = View.GONE }.start()
}

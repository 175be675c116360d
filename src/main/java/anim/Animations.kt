package anim

import android.view.View

private const val FADE_MS = 300L

/** Fades the view to [alpha]. */
fun View.animateAlpha(alpha: Float) {
    animate().alpha(alpha).setDuration(FADE_MS).start()
}

/** Fades the view in and shows it; [durationMs] null uses the default fade. */
fun View.showWithFade(durationMs: Long?) {
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs ?: FADE_MS).start()
}

/** Fades the view out, then hides it. */
fun View.hideWithFade(durationMs: Long?) {
    animate().alpha(0f).setDuration(durationMs ?: FADE_MS).withEndAction { visibility = View.GONE }.start()
}

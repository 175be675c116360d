package animation

import android.view.View

private const val FADE_MILLIS = 200L

/** Makes this view visible, fading it in from transparent. */
fun View.fadeInAndShow() {
    // A fade-out still under way would hide the view after this call: it is cancelled first.
    animate().cancel()
    if (visibility == View.VISIBLE && alpha == 1f) return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_MILLIS)
}

/** Fades this view out and then hides it (GONE). */
fun View.fadeOutAndHide() {
    if (visibility == View.GONE) return
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }
}

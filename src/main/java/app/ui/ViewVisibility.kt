package app.ui

import android.view.View

/**
 * Showing and hiding views, optionally with a fade (the plain-view helpers of LayoutUtils).
 */
object ViewVisibility {

    /** Without a duration the view becomes GONE at once; with one it fades out first. */
    @JvmStatic
    fun fadeOutAndHide(view: View?, durationMs: Long?) {
        if (view == null) return
        if (durationMs == null) {
            view.visibility = View.GONE
            return
        }
        view.animate().alpha(0f).setDuration(durationMs).withEndAction { view.visibility = View.GONE }.start()
    }

    /** Without a duration the view becomes VISIBLE at once; with one it fades in from transparent. */
    @JvmStatic
    fun fadeInAndShow(view: View?, durationMs: Long?) {
        if (view == null) return
        if (durationMs == null) {
            view.visibility = View.VISIBLE
            return
        }
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMs).start()
    }

    @JvmStatic
    fun setVisibleAnimated(view: View?, isVisible: Boolean) {
        if (isVisible) fadeInAndShow(view, null) else fadeOutAndHide(view, null)
    }

    /** Animates the alpha to targetAlpha over 750 ms. */
    @JvmStatic
    fun animateAlpha(view: View?, targetAlpha: Float) {
        view?.animate()?.alpha(targetAlpha)?.setDuration(750L)?.withStartAction { view.alpha = targetAlpha }?.start()
    }
}

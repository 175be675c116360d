package app.view

import android.view.View
import android.view.animation.Animation

/**
 * Makes view visible, starting animation on it when one is given.
 */
fun show(view: View, animation: Animation?) {
    view.visibility = View.VISIBLE
    if (animation != null) {
        view.startAnimation(animation)
    }
}

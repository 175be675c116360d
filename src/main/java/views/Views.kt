package views

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/*
 * Visibility helpers; the duration argument, when given, fades the view (milliseconds).
 */

fun View?.show(durationMs: Long?) {
    this ?: return
    if (durationMs == null) {
        animate().cancel()
        visibility = View.VISIBLE
        alpha = 1f
    } else {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(durationMs).start()
    }
}

fun View?.hide(durationMs: Long?) {
    this ?: return
    if (durationMs == null) {
        visibility = View.GONE
    } else {
        animate().alpha(0f).setDuration(durationMs).withEndAction { visibility = View.GONE }.start()
    }
}

/** The input fields under this view: text-input layouts, and edit texts outside them. */
fun View.findFields(): List<View> {
    val fields = ArrayList<View>()
    fun walk(view: View) {
        when (view) {
            is TextInputLayout -> fields.add(view)
            is EditText -> fields.add(view)
            is ViewGroup -> for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
    }
    walk(this)
    return fields
}

package app.async

import android.widget.TextView

/**
 * Text adapters of the data bindings.
 */
object TextBindings {

    /** Sets [text] unless the view already shows the same characters. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = BindingAdapters.setText(view, text)
}

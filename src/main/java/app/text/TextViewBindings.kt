package app.text

import android.widget.TextView

object TextViewBindings {
    /**
     * Sets text, leaving the view alone when it already shows the same text.
     */
    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) {
            view.text = text
        }
    }
}

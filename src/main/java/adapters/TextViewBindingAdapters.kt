package adapters

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import app.async.BindingAdapters

/**
 * Text adapters of the layout bindings, under the names fragment_home's binding (HomeBinding3) calls.
 */
object TextViewBindingAdapters {

    /** Reports every text change of [view] to [textAttrChanged]; [beforeTextChanged] is not used. */
    @JvmStatic
    fun setTextWatcher(view: TextView, beforeTextChanged: Any?, textAttrChanged: InverseBindingListener?) =
        BindingAdapters.setTextChangedListener(view, null, textAttrChanged)

    /** Sets [text] unless the view already shows the same characters (keeps the cursor while typing). */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = BindingAdapters.setText(view, text)
}

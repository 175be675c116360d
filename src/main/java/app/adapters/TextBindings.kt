package app.adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.listeners.ErrorCallbackHolder
import com.syleno.mantelematics.R

/**
 * Text adapters of the data bindings that report a field's text by callback id.
 */
object TextBindings {

    /**
     * Reports every text change of [view] to [onChanged]'s callback, with its code and the new
     * text. A second call for the same view replaces the earlier watcher; [afterChanged] is not
     * used.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, onChanged: ErrorCallbackHolder?, afterChanged: Any?) {
        (view.getTag(R.id.textWatcher) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        if (onChanged == null) return
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged.callback.onError(onChanged.code, s ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        view.setTag(R.id.textWatcher, watcher)
        view.addTextChangedListener(watcher)
    }
}

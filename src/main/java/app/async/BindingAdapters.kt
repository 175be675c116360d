package app.async

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.InverseBindingListener

/**
 * Binding adapters that the data-binding classes call from executeBindings.
 */
object BindingAdapters {

    /**
     * Sets the text only when it differs, so an unchanged value does not reset the cursor or
     * trigger a relayout.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val old = view.text
        if (text === old || (text == null && old.isEmpty())) return
        if (text != null && text.toString() == old.toString()) return
        view.text = text
    }

    /** The text of a two-way bound field, as a String (BindingTextUpdater). */
    @JvmStatic
    fun getText(view: TextView): String = view.text.toString()

    /** The text of a two-way bound field, as a String. */
    @JvmStatic
    fun getTextString(view: TextView): String = view.text.toString()

    /**
     * Tells the binding (listener) after every text change, so it copies the field into
     * its variable. Calling it again for the same view replaces the earlier watcher.
     */
    @JvmStatic
    fun setTextChangedListener(view: TextView, previous: TextWatcher?, listener: InverseBindingListener?) {
        (view.getTag(TEXT_WATCHER_KEY) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        previous?.let { view.removeTextChangedListener(it) }
        if (listener == null) return
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener.onChange()
            }
        }
        view.setTag(TEXT_WATCHER_KEY, watcher)
        view.addTextChangedListener(watcher)
    }

    /** The same as [setText], under the name several bindings call. */
    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = setText(view, text)

    /** The switches' change listener, under the name the settings binding calls: see [app.adapters.CompoundButtonBindings.setListeners]. */
    @JvmStatic
    fun setSwitchListener(
        view: android.widget.CompoundButton,
        listener: android.widget.CompoundButton.OnCheckedChangeListener?,
        checkedAttrChanged: InverseBindingListener?,
    ) = app.adapters.CompoundButtonBindings.setListeners(view, listener, checkedAttrChanged)

    /** The checked state of a radio button or check box, set only when it changes. */
    @JvmStatic
    fun setChecked(view: android.widget.CompoundButton, checked: Boolean) {
        if (view.isChecked != checked) view.isChecked = checked
    }

    /**
     * Tells [holder]'s callback every text change of [view] (onError with the holder's code and the new
     * text): the layouts' onTextChanged bindings. A second call replaces the earlier watcher.
     */
    @JvmStatic
    fun setErrorCallback(view: TextView, holder: app.listeners.ErrorCallbackHolder?, previous: TextWatcher?) {
        (view.getTag(TEXT_WATCHER_KEY) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        previous?.let { view.removeTextChangedListener(it) }
        if (holder == null) return
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                holder.callback.onError(holder.code, s)
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        view.setTag(TEXT_WATCHER_KEY, watcher)
        view.addTextChangedListener(watcher)
    }

    private val TEXT_WATCHER_KEY = com.syleno.mantelematics.R.id.textWatcher

    /** Goes to [directions]'s destination with its arguments, [options] and [extras]. */
    @JvmStatic
    fun navigate(
        navController: androidx.navigation.NavController,
        directions: androidx.navigation.NavDirections,
        options: androidx.navigation.NavOptions?,
        extras: androidx.navigation.Navigator.Extras?,
    ) {
        if (extras != null) navController.navigate(directions.actionId, directions.arguments, options, extras) else navController.navigate(directions, options)
    }

    /**
     * Reports every text change of [view] to [onChanged] (the binding's callback with its
     * source id); [afterChanged] is kept as the bindings pass it.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, onChanged: app.listeners.ErrorCallbackHolder?, afterChanged: Any?) {
        (view.getTag(TEXT_WATCHER_KEY) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        if (onChanged == null) return
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged.callback.onError(onChanged.code, s?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        view.setTag(TEXT_WATCHER_KEY, watcher)
        view.addTextChangedListener(watcher)
    }

    /** The same as [setTextWatcher], under the name the notes binding calls. */
    @JvmStatic
    fun setTextListener(view: TextView, onChanged: app.listeners.ErrorCallbackHolder?, afterChanged: Any?) =
        setTextWatcher(view, onChanged, afterChanged)

}

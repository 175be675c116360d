package app.adapters

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener

/**
 * The checked-state adapters of the layout bindings (switches, check boxes, radio buttons).
 */
object CompoundButtonBindings {

    /** Sets the checked state unless it already is [checked] (so no change listener fires needlessly). */
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) {
        if (view.isChecked != checked) view.isChecked = checked
    }

    /**
     * One change listener for the button: [listener] first (may be null), then [checkedAttrChanged], which
     * copies the new state back into the binding's variable (two-way binding).
     */
    @JvmStatic
    fun setListeners(
        view: CompoundButton,
        listener: CompoundButton.OnCheckedChangeListener?,
        checkedAttrChanged: InverseBindingListener?,
    ) {
        if (checkedAttrChanged == null) {
            view.setOnCheckedChangeListener(listener)
        } else {
            view.setOnCheckedChangeListener { button, isChecked ->
                listener?.onCheckedChanged(button, isChecked)
                checkedAttrChanged.onChange()
            }
        }
    }
}

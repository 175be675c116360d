/*
 * Styles a MaterialDatePicker as the lifecycle it observes moves on. On create it attaches the
 * range listener. On start it looks up the picker's confirm, cancel, title and header views and
 * applies only the attributes that are set. On destroy it removes itself from whichever lifecycle
 * reported the destroy.
 */
package com.syleno.enduser.extension

import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.datepicker.DateRangeListener
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Observes the date-range picker's lifecycle: when it is created it registers [listener]; once its
 * view exists (start) the [attributes] restyle the confirm/cancel buttons and the title. Removes
 * itself on destroy.
 */
class ApplyCustomAttributesObserver(
    private val picker: MaterialDatePicker<*>,
    private val attributes: DateRangePickerCustomAttributes,
    private val listener: DateRangeListener,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = listener.attach()

    override fun onStart(owner: LifecycleOwner) {
        // Before the picker's view exists there is nothing to restyle, so start does nothing.
        val view = picker.view ?: return
        val res = view.resources
        // Each lookup is null-checked, so a layout without that id is skipped rather than failing.
        view.findViewById<Button>(com.google.android.material.R.id.confirm_button)?.let { button ->
            attributes.confirmButtonLabel?.let { button.text = it.getString(res) }
            attributes.confirmButtonColor?.let { button.setTextColor(ContextCompat.getColor(view.context, it)) }
        }
        view.findViewById<Button>(com.google.android.material.R.id.cancel_button)?.let { button ->
            attributes.cancelButtonLabel?.let { button.text = it.getString(res) }
            attributes.cancelButtonColor?.let { button.setTextColor(ContextCompat.getColor(view.context, it)) }
        }
        view.findViewById<TextView>(com.google.android.material.R.id.mtrl_picker_title_text)?.let { title ->
            attributes.titleTextColor?.let { title.setTextColor(it) }
            if (attributes.hideTitle) title.visibility = android.view.View.GONE
        }
        view.findViewById<TextView>(com.google.android.material.R.id.mtrl_picker_header_selection_text)?.let { header ->
            attributes.headerSelectionTextColor?.let { header.setTextColor(ContextCompat.getColor(view.context, it)) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) = owner.lifecycle.removeObserver(this)
}

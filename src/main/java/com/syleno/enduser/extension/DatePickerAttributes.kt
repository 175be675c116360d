package com.syleno.enduser.extension

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.mantelematics.R
import java.util.Date

/**
 * Styles this range picker's dialog with [attributes] each time it shows, and routes its buttons
 * to [onSelection]: the confirm button passes the chosen range as a pair of Dates (the picker
 * stays open; the caller dismisses it), and a tap on the range description passes the
 * description and the title as a pair of Strings (the caller shows them as information).
 */
fun MaterialDatePicker<Pair<Long, Long>>.applyCustomAttributes(
    attributes: DateRangePickerCustomAttributes,
    onSelection: (Pair<*, *>) -> Unit,
) {
    val picker = this
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            val dialog = picker.dialog ?: return
            val context = picker.requireContext()
            dialog.findViewById<MaterialButton>(R.id.confirm_button)?.apply {
                attributes.confirmButtonLabel?.let { text = it.getString(resources) }
                attributes.confirmButtonColor?.let { setTextColor(ContextCompat.getColorStateList(context, it)) }
                setOnClickListener {
                    val selection = picker.selection
                    val start = selection?.first
                    val end = selection?.second
                    // Nothing happens while no full range is selected.
                    if (start != null && end != null) onSelection(Pair(Date(start), Date(end)))
                }
            }
            dialog.findViewById<MaterialButton>(R.id.cancel_button)?.apply {
                attributes.cancelButtonLabel?.let { text = it.getString(resources) }
                attributes.cancelButtonColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
            }
            dialog.findViewById<View>(R.id.mtrl_picker_title_text)?.visibility =
                if (attributes.hideTitle) View.GONE else View.VISIBLE
            attributes.headerSpiel?.let { spiel ->
                val container = dialog.findViewById<LinearLayout>(R.id.mtrl_picker_fullscreen) ?: return@let
                // onResume can repeat: the description is added once.
                if (container.findViewById<View>(R.id.custom_calendar_tv_spiel) != null) return@let
                val description = spiel.getString(context.resources)
                val title = dialog.findViewById<TextView>(R.id.mtrl_picker_title_text)?.text?.toString().orEmpty()
                val spielView = TextView(context)
                spielView.id = R.id.custom_calendar_tv_spiel
                spielView.text = description
                spielView.setOnClickListener { onSelection(Pair(description, title)) }
                container.addView(spielView, minOf(1, container.childCount))
            }
        }
    })
}

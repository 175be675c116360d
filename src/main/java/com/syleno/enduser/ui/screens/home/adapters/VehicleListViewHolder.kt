/*
 * Binds one vehicle row by setting the vehicle on the binding and filling in the registration and
 * description text. When a search term is present, it also bolds, in black, the first
 * case-insensitive match in each of those two texts. getMatchedPositionFrom finds the span range,
 * and decorateWithSpannable replaces a view's text only when a match exists.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import l3.VehicleItemBinding
import util.VehicleIconMapper

class VehicleListViewHolder(private val binding: VehicleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * If there is no match, the view keeps whatever text was already set on it.
     */
    private fun decorateWithSpannable(fullText: String, view: TextView, searched: String) {
        getMatchedPositionFrom(fullText, searched)?.let {
            val matchedText = SpannableString(fullText)
            matchedText.setSpan(
                TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(arrayOf(intArrayOf()), intArrayOf(Color.BLACK)),
                    null
                ),
                it.first,
                it.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = matchedText
        }
    }

    /**
     * Returns the start index and the exclusive end index of the first occurrence, or null if
     * there is none. For example, "AB12 CDE" searched with "cd" becomes "ab12 cde", where the
     * match starts at 5, giving Pair(5, 7).
     */
    private fun getMatchedPositionFrom(fullText: String, searched: String): Pair<Int, Int>? {
        val lowerCaseText = fullText.lowercase(Locale.ROOT)
        val lowerCaseHighlight = searched.lowercase(Locale.ROOT)
        val startIndex = lowerCaseText.indexOf(lowerCaseHighlight)
        val endIndex = startIndex + searched.length
        if (startIndex != -1) {
            return Pair(startIndex, endIndex)
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    fun bindView(item: HomeVehicleSearchViewItem.Fleet, searchedText: String) {
        item.data.let {
            binding.setVehicle(it)
            if (searchedText.isNotEmpty()) {
                val clientVehicleDescription = it.clientVehicleDescription
                val vehicleDescription = it.vehicleDescription
                // The description is null only when both parts are null or blank. Otherwise it
                // reads, for example, "Van, Ford".
                val description = if (clientVehicleDescription.isNullOrBlank() && vehicleDescription.isNullOrBlank()) {
                    null
                } else {
                    "$clientVehicleDescription, $vehicleDescription"
                }
                binding.imgVehicleIcon.setImageResource(VehicleIconMapper.getVehicleIcon(it))
                // Plain text is set first, so a row whose text has no match still shows content.
                // Decoration overwrites it only when the term is found.
                binding.txtRegistration.text = it.registration
                binding.txtDescription.text = "${it.clientVehicleDescription}, ${it.vehicleDescription}"
                it.registration?.let { registration ->
                    decorateWithSpannable(registration, binding.txtRegistration, searchedText)
                }
                description?.let { fullDesc ->
                    decorateWithSpannable(fullDesc, binding.txtDescription, searchedText)
                }
            } else {
                // With no search term the fields get plain text with no bolding. The icon is set
                // only in the search branch above.
                binding.txtRegistration.text = it.registration
                binding.txtDescription.text = "${it.clientVehicleDescription}, ${it.vehicleDescription}"
            }
        }
    }

}

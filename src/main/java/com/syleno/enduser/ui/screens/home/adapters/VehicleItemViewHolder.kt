/*
 * Fills one search-result row for a fleet unit: the descriptions, state icon and tint, and, for
 * FleetList units, the registration. Text matching the search string is shown in bold black.
 * Tapping the row wrapper reports the bound position, the item and VehicleItemClick.CARD to the
 * given listener.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.asset.Asset
import app.databinding.ImageTextItemBinding
import views.hide
import views.show
import app.common.MapUtils2

internal class VehicleItemViewHolder(
    itemView: View,
    val adapter: HomeVehicleSearchAdapter,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null if itemView was not inflated through data binding; bind then does nothing.
     */
    private val binding: ImageTextItemBinding? = DataBindingUtil.getBinding(itemView)

    @SuppressLint("SetTextI18n")
    fun bind(
        position: Int,
        item: HomeVehicleSearchViewItem.Fleet,
        clickListener: (Int, Any, Enum<*>) -> Unit,
        extra: RecyclerView.Adapter<*>?,
    ) {
        binding?.apply {
            val fleetUnit = item.data
            isPrivate.isVisible = fleetUnit.is_private

            // Null descriptions are dropped: "Van" and "Transit" give "Van, Transit", and two
            // nulls give an empty string.
            tvVehicleModel.text = listOfNotNull(fleetUnit.clientVehicleDescription, fleetUnit.vehicleDescription).joinToString(", ")

            // Null when both descriptions are null or blank, which skips highlighting; if only one
            // is blank, that blank part still stays in the joined text.
            val highlightedText = if (!fleetUnit.clientVehicleDescription.isNullOrBlank() || !fleetUnit.vehicleDescription.isNullOrBlank()) {
                listOfNotNull(fleetUnit.clientVehicleDescription, fleetUnit.vehicleDescription).joinToString(", ")
            } else {
                null
            }

           val unitStateResource = fleetUnit.getStateIcon()
           fleetUnitState.setImageResource(unitStateResource)
           // Color.parseColor throws IllegalArgumentException if getStateColor returns a string it
           // cannot parse.
           fleetUnitState.imageTintList = ColorStateList.valueOf(Color.parseColor(fleetUnit.getStateColor(itemView.context)))

            if (fleetUnit is FleetList) {
                registrationNumber.show(null)
                registrationNumber.text = fleetUnit.registration
                // Runs after the plain text is set, so the bold span replaces it only when the
                // search text matches.
                fleetUnit.registration?.let { registration ->
                    registrationNumber.decorateWithSpannable(registration, item.searchedText)
                }
            } else if (fleetUnit is Asset) {
                registrationNumber.hide(null)
            }

            if (highlightedText != null) {
                tvVehicleModel.decorateWithSpannable(highlightedText, item.searchedText)
            }

            // Captures position at bind time.
            MapUtils2.setClickListener(rowItemWrapper) {
                clickListener(position, item, HomeVehicleSearchAdapter.VehicleItemClick.CARD)
            }
        }
    }

    // Shows the first case-insensitive match of searchedText in bold black.
    private fun TextView.decorateWithSpannable(
        thisString: String,
        searchedText: String?,
    ) {
        // With no search text, or with no match, the plain text set in bind stays as it is.
        if (!searchedText.isNullOrEmpty()) {
            val matchedPositions = getMatchedPositionFrom(thisString, searchedText)
            if (matchedPositions != null) {
                val spannable = SpannableString(thisString)
                // A null family and a size of -1 keep the view's own typeface and size; the single
                // empty state set makes the colour black in every state.
                @Suppress("ExpressionIsAlwaysNull")
                spannable.setSpan(
                    TextAppearanceSpan(
                        null, Typeface.BOLD, -1,
                        ColorStateList(arrayOf(IntArray(0)), intArrayOf(Color.BLACK)),
                        null,
                    ),
                    matchedPositions.first,
                    matchedPositions.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The span covers from the start index up to, but not including, the end index.
                text = spannable
            }
        }
    }

    private fun getMatchedPositionFrom(
        thisString: String,
        searchedText: String,
    ): Pair<Int, Int>? {
        val formattedString = thisString.lowercase()
        val formattedSearchedText = searchedText.lowercase()
        val startPosition = formattedString.indexOf(formattedSearchedText)
        // For "Ford Transit" and "tran", the lowercase search finds index 5, so the end is 9 and
        // "Tran" is bolded.
        val endPosition = startPosition + searchedText.length

        // indexOf returns -1 when there is no match, so null is returned and no span is applied.
        return if (startPosition != -1) {
            Pair(startPosition, endPosition)
        } else {
            null
        }
    }
}

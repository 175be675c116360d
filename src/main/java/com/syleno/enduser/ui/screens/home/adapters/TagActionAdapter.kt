/*
 * Shows vehicle action-input states as icon-and-label rows, turning each state's icon key into a
 * string resource and a drawable. Assigning collection hands the old and new lists to autoNotify,
 * with entries compared by icon. onBindViewHolder looks the key up in a fixed table and writes the
 * result into iconView and labelView. Only the two door-open keys also use the state's
 * description, passing it to getDoorOpenedText.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.network.apimodel.VehicleDetailsFetch
import com.syleno.mantelematics.R
import app.databinding.IconTextBinding
import format.getDoorOpenedText
import kotlin.properties.Delegates
import util.AutoUpdatableAdapter

class TagActionAdapter() : RecyclerView.Adapter<TagActionAdapter.Holder>(), AutoUpdatableAdapter {

    /**
     * Two states with the same icon key compare equal even if their descriptions differ.
     */
    internal var collection: List<VehicleDetailsFetch.Actions.ActionInputState> by Delegates.observable(emptyList()) { _, oldValue, newValue -> autoNotify(oldValue, newValue) { o, n -> o.icon == n.icon } }
    override fun getItemCount() = collection.size
    /**
     * With one view type per position, holders are never shared across positions.
     */
    override fun getItemViewType(position: Int) = position
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.apply {
            val context = root.context
            // run makes the row's context the receiver, so getString and getDoorOpenedText resolve
            // against its resources. The resulting pair is destructured into label text and
            // drawable id, both nullable because of the else branch.
            val (strToShow, drawable) = context.run {
                val icon = collection[position].icon
                val description = collection[position].description
                // Keys match exactly and case-sensitively. For example, "pto-active" gives
                // R.string.pto_active, but "PTO-active" falls to else.
                when (icon) {
                    "privacyEnd" -> getString(R.string.privacyEnd) to R.drawable.privacy_end
                    "corner" -> getString(R.string.corner) to R.drawable.corner
                    "hazard" -> getString(R.string.hazard) to R.drawable.hazard
                    "lights" -> getString(R.string.lights) to R.drawable.lights
                    "overRpm" -> getString(R.string.overRpm) to R.drawable.over_rpm
                    "motion" -> getString(R.string.motion) to R.drawable.motion
                    "privacyStart" -> getString(R.string.privacyStart) to R.drawable.privacy_start
                    "driverId" -> getString(R.string.driverId) to R.drawable.driver_id
                    "pto-deactive" -> getString(R.string.pto_deactive) to R.drawable.pto_deactive
                    "leftIndicator" -> getString(R.string.leftIndicator) to R.drawable.leftindicator
                    "rightIndicator" -> getString(R.string.rightIndicator) to R.drawable.right_indicator
                    "horn" -> getString(R.string.horn) to R.drawable.horn
                    "idle" -> getString(R.string.Idle) to R.drawable.idle
                    "handbrake" -> getString(R.string.handbrake) to R.drawable.handbrake
                    "power" -> getString(R.string.power) to R.drawable.power
                    "pto-active" -> getString(R.string.pto_active) to R.drawable.pto_active
                    "reversing" -> getString(R.string.reversing) to R.drawable.reversing
                    "diagnosticError" -> getString(R.string.diagnosticError) to R.drawable.diagnostic_error
                    "gearChange" -> getString(R.string.gearChange) to R.drawable.gear_change
                    "seatBelt" -> getString(R.string.seatBelt) to R.drawable.seat_belt
                    "doorOpen" -> getDoorOpenedText(this, description) to R.drawable.door_open
                    "roaming" -> getString(R.string.roaming) to R.drawable.roaming
                    "door_open_generic" -> getDoorOpenedText(this, description) to R.drawable.door_open_generic
                    else -> null to null
                }
            }
            // An unknown key yields null for both values, so neither view is touched and each
            // keeps what it showed before. For example, a state with icon "unknown" leaves the
            // previous image and text in place.
            drawable?.let(iconView::setImageResource)
            strToShow?.let(labelView::setText)

            // Applies pending binding changes immediately rather than on the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder.from(parent, R.layout.item_tag_actions)

    class Holder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup, layout: Int) =
                Holder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                )
        }
    }
}

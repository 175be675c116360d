/*
 * Fills one list cell from a FleetUnit, which is either a vehicle (FleetList) or an asset (Asset).
 * bind first writes what both kinds share: name, position, private and no-signal icons,
 * description, the state-coloured type icon and the star text. It then takes a vehicle-only or an
 * asset-only branch. The asset branch hides the vehicle-only views, so a recycled cell keeps no
 * stale data. Taps reach the click callback only for units that are not private.
 */
package app.fleet.list

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.TypedBindingViewHolder
import app.common.ErrorLogger
import app.databinding.TripCardBinding
import app.fleet.ui2.ItemClickListener
import app.map.marker.DisplayHelpers
import app.ui.LayoutUtils
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.mantelematics.R

/**
 * Vehicle cell view holder.
 */
class VehicleViewHolder(view: View?) : TypedBindingViewHolder<FleetUnit>(view) {
    /**
     * Joins the label resource and the value as label, two spaces, value, then a degree sign; for
     * example, label L with value 21.5 gives "L  21.5°". The callers below pass only non-null
     * values.
     */
    fun formatTemperature(@StringRes txtResId: Int, value: String?): String {
        val content = itemView.context?.getString(txtResId)
        return "$content  $value°"
    }

    /**
     * Binds a fleet unit (vehicle or asset) to the cell.
     * @param clickListener Click listener for the item.
     */
    override fun bind(
        position: Int,
        item: FleetUnit,
        clickListener: Function3<Any?, Any?, Any?, Any?>,
        payloads: RecyclerView.Adapter<*>?
        ) {
        val vehicleFleetUnit = item
        val cardBinding = binding.value as TripCardBinding?
        val context = itemView.context
        // A null binding or a null context makes bind return before touching any view.
        if (cardBinding == null || context == null) {
            return
        }

        // tagLine and txtVehicleCost both refer to priceText, so every hide or show of
        // txtVehicleCost below acts on the name written into tagLine.
        val tagLine = cardBinding.priceText
        val from = cardBinding.totalText
        val name = cardBinding.nameText
        val address = cardBinding.addressText
        val txtCity = cardBinding.cityText
        val txtState = cardBinding.postcodeText
        val txtCountry = cardBinding.countryText
        val txtZip = cardBinding.dateText
        val txtTemp3 = cardBinding.timeText
        val txtTemp4 = cardBinding.statusText
        val txtEmail = cardBinding.emailText
        val iconCenter = cardBinding.iconCenter
        val iconLeft = cardBinding.iconLeft
        val iconRight = cardBinding.iconRight
        val txtVehicleCost = cardBinding.priceText
        val txtCallerId = cardBinding.phoneText

        tagLine.text = vehicleFleetUnit.vehicle_name
        address.text = vehicleFleetUnit.positionDescription?.getString(itemView.resources)

        if (vehicleFleetUnit.vehicle_name.isNullOrEmpty()) {
            LayoutUtils.fadeOutAndHide(txtVehicleCost, null)
        }

        // Fade in or out the private icon & enable disable clicks
        if (vehicleFleetUnit.is_private) {
            LayoutUtils.fadeInAndShow(iconRight, null)
            // A private unit gets a listener that does nothing, which replaces any listener a
            // recycled cell had, so taps on it go nowhere.
            cardBinding.cardView.setOnClickListener(NoOpClickListener())
        } else {
            LayoutUtils.fadeOutAndHide(iconRight, null)
            // Public units route taps through ItemClickListener, with this position and this unit,
            // to clickListener.
            cardBinding.cardView.setOnClickListener(
                ItemClickListener(clickListener, position, vehicleFleetUnit, 4)
            )
        }

        if (vehicleFleetUnit.isNoSignal) {
            iconLeft.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so the row does not shift between units with and
            // without a signal.
            iconLeft.visibility = View.INVISIBLE
        }

        // Description
        name.text = (if (vehicleFleetUnit.clientVehicleDescription.isNullOrEmpty() == false) {
            // The client description wins when non-empty, then the vehicle description, else an
            // empty string; for example, a client description of "" and a description of "Van"
            // show "Van".
            vehicleFleetUnit.clientVehicleDescription.toString()
        } else if (vehicleFleetUnit.vehicleDescription.isNullOrEmpty() == false) {
            vehicleFleetUnit.vehicleDescription.toString()
        } else {
            ""
        })

        val vehicleStateColor = vehicleFleetUnit.getStateColor(context)
        // If resources are unavailable, icon is null and setImageDrawable clears the centre icon.
        val icon = context.resources?.let {
            DisplayHelpers.createVehicleIcon(
                context,
                vehicleFleetUnit.out_vehicle_type,
                vehicleStateColor,
                it.getDimensionPixelSize(R.dimen.large_vehicle_icon)
                )
        }
        iconCenter.setImageDrawable(icon)

        // A unit without outRobot shows the empty_stars string instead of a star icon.
        val t = vehicleFleetUnit.outRobot?.let {
                DisplayHelpers.getStarIcon(context, it)
            } ?: context.getString(R.string.empty_stars)

        txtCallerId.text = t

        if (vehicleFleetUnit is FleetList) {
            val fleetUnit = vehicleFleetUnit
            // This checks to see if we should display or hide the
            // driver info. If there's no driver, default to hide.
            // If there is a driver, default to show.
            txtEmail.text = fleetUnit.clientDriverDescription
            LayoutUtils.setVisibleAnimated(
                txtEmail,
                fleetUnit.clientDriverDescription.isNullOrEmpty() == false
            )

            txtState.text = fleetUnit.registration
            // The registration line is always shown for a vehicle, even when registration is null.
            LayoutUtils.fadeInAndShow(txtState, null)

            // Each temperature view is shown only when its value is non-empty: txtCountry, txtZip,
            // txtTemp3 and txtTemp4 hold temperature, temp2, temp3 and temp4.
            LayoutUtils.setVisibleAnimated(
                txtCountry,
                fleetUnit.temperature.isNullOrEmpty() == false
            )
            LayoutUtils.setVisibleAnimated(txtZip, fleetUnit.temp2.isNullOrEmpty() == false)

            LayoutUtils.setVisibleAnimated(txtTemp3, fleetUnit.temp3.isNullOrEmpty() == false)
            LayoutUtils.setVisibleAnimated(txtTemp4, fleetUnit.temp4.isNullOrEmpty() == false)

            // If the name equals the plate, we want to
            // hide the tagLine and only show the plate.
            if (fleetUnit.vehicle_name.equals(
                fleetUnit.registration, false)) {
                // Name and plate are compared case-sensitively, so "AB12" and "ab12" keep the name
                // visible. Two null values also count as equal and hide it.
                LayoutUtils.fadeOutAndHide(txtVehicleCost, null)
            }   else {
                // Hide the name if it is empty
                if (vehicleFleetUnit.vehicle_name.isNullOrEmpty()) {
                    LayoutUtils.fadeOutAndHide(txtVehicleCost, null)
                } else {
                    LayoutUtils.fadeInAndShow(txtVehicleCost, null)
                }
            }

            // Text is set only for non-null values. A null leaves the old text, but that view was
            // already hidden above; an empty string is formatted too but stays hidden.
            fleetUnit.temperature?.let {
                txtCountry.text = formatTemperature(R.string.Temp_1, it)
            }

            fleetUnit.temp2?.let {
                txtZip.text = formatTemperature(R.string.Temp_2, it)
            }

            fleetUnit.temp3?.let {
                txtTemp3.text = formatTemperature(R.string.Temp_3, it)
            }

            fleetUnit.temp4?.let {
                txtTemp4.text = formatTemperature(R.string.Temp_4, it)
            }

            LayoutUtils.setVisibleAnimated(
                txtCity,
                fleetUnit.temperature.isNullOrEmpty() == false
            )

            // This will either give you an idle time string, or an end
            // time string.
            val idleTimeText =
                if (fleetUnit.isIdleState()) {
                    // An idle vehicle shows when its idle state began; any other state shows its
                    // last ignition.
                    fleetUnit.idleStart?.getString(context.resources)
                }else {
                    fleetUnit.last_ignition?.getString(context.resources)
                }

            from.text = idleTimeText

            // vehicle status text
            from.setTextColor(Color.parseColor(vehicleStateColor))
            try {
                // mutate gives this view its own drawable state, so the coloured stroke does not
                // spread to other views sharing the same background.
                val gradientDrawable = from.background.mutate() as GradientDrawable
                // Stroke width in pixels (integer value required)
                val borderWidthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    2f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // COMPLEX_UNIT_PX returns its input unchanged, so the border is 2 pixels at any
                // screen density. An unparsable colour string throws IllegalArgumentException,
                // which is logged and leaves the stroke as it was.
                gradientDrawable.setStroke(borderWidthPx, Color.parseColor(vehicleStateColor))
            } catch (e : IllegalArgumentException) {
                ErrorLogger.w(e)
            }
            LayoutUtils.fadeInAndShow(from, null)
        }

        // Assets hide every vehicle-only view, so a cell reused after a vehicle does not keep that
        // vehicle's driver, temperatures or time.
        if (vehicleFleetUnit is Asset) {
            if (vehicleFleetUnit.vehicle_name.isNullOrEmpty()) {
                LayoutUtils.fadeOutAndHide(txtVehicleCost, null)
            }   else {
                LayoutUtils.fadeInAndShow(txtVehicleCost, null)
            }

            LayoutUtils.fadeOutAndHide(txtEmail, null)

            // Keep the space of the plate reserved.
            txtState.visibility = View.INVISIBLE

            LayoutUtils.fadeOutAndHide(txtCountry, null)
            LayoutUtils.fadeOutAndHide(txtZip, null)
            LayoutUtils.fadeOutAndHide(txtTemp3, null)
            LayoutUtils.fadeOutAndHide(txtTemp4, null)
            LayoutUtils.fadeOutAndHide(txtCity, null)
            LayoutUtils.fadeOutAndHide(from, null)
        }
    }

    companion object {
        const val unset = 0
    }
}

/*
 * Binds one trip row of a RecyclerView. It fills the card's text fields from the TripVM's trip
 * data, turns the end odometer into whole kilometres or miles, and decides which note control is
 * visible. Every clickable part sends the row position, the TripVM and a TripItemType to the one
 * click listener passed to bind. The owning adapter's selection flag decides whether the left icon
 * shows.
 */
package app.trips2

import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.format.ListAndNumberHelpers
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.BindingViewHolder
import app.common.ErrorLogger
import app.common.MapUtils2
import app.databinding.CardScreenBinding
import app.map.marker.DisplayHelpers
import app.ui.LayoutUtils
import com.syleno.mantelematics.R
import app.dates.k

class TripViewHolder(view: View, val adapter: TripsDayAdapter) : BindingViewHolder(view) {

    override fun bind(position: Int, item: Any?, clickListener: Function3<Any?, Any?, Any?, Any?>, payloads: RecyclerView.Adapter<*>?) {
        // item must be a TripVM, or the cast throws ClassCastException; when the binding is null,
        // nothing is bound.
        val trip = item as TripVM
        val binding = binding as CardScreenBinding?
        if (binding != null) {
            val context = itemView.context
            // Root and card both report TRIP_CARD, while the other controls report their own
            // types, so the listener tells taps apart only by the third argument.
            MapUtils2.setOnClick(binding.root, {
                clickListener.invoke(position, trip, TripItemType.TRIP_CARD)
            })
            MapUtils2.setOnClick(binding.cardView, {
                clickListener.invoke(position, trip, TripItemType.TRIP_CARD)
            })
            MapUtils2.setOnClick(binding.iconAddress, {
                clickListener.invoke(position, trip, TripItemType.TRIP_BTN_DETAIL)
            })
            MapUtils2.setOnClick(binding.showNote, {
                clickListener.invoke(position, trip, TripItemType.TRIP_NOTE)
            })
            val vehicle = trip.vehicle
            val tripInfo = trip.trip

            // Driver name
            binding.firstValueText.text = tripInfo.driverName

            // Start place
            binding.ninthValueText.text = tripInfo.startLocation

            // End place
            binding.fifthValueText.text = tripInfo.endLocation

            // Ignition time
            binding.seventhValueText.text = tripInfo.ignitionTime

            // Distance driven
            binding.sixthValueText.text = ListAndNumberHelpers.formatDistance(context, tripInfo.totalDistance?.toDoubleOrNull()?.let { "${it * 1000}" })

            // End odometer, converted to km or miles depending on the unit setting
            var endOdometer = "${tripInfo.endOdometer}"
            // The raw value is divided by 1000 to get kilometres: 123456 gives round(123.456) =
            // 123, shown as "123 km", or 123.456 / 1.60934 ≈ 76.7, shown as "77 miles". Text that
            // does not parse throws here; the exception is logged and the text is shown unchanged.
            try {
                val isMetric = ListAndNumberHelpers.usesKilometres(context)
                val unit = if (isMetric) "km" else "miles"
                endOdometer = (if (isMetric) ListAndNumberHelpers.formatWhole("${Math.round(endOdometer.toDouble() / 1000)}".toDouble())
                        else ListAndNumberHelpers.formatWhole("${Math.round(endOdometer.toDouble() / 1000 / 1.60934)}".toDouble())) + " " + unit
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            binding.eighthValueText.text = endOdometer

            // Trip type
            binding.tenthValueText.text = tripInfo.typeDescription

            // Notes
            binding.labelText.text = tripInfo.notes

            // Hide the driver block when there is no driver name.
            binding.contentLayout.visibility = if (tripInfo.driverName.isNullOrBlank()) View.GONE else View.VISIBLE

            // INVISIBLE, not GONE, keeps the icon's space, so the row does not shift when
            // selection mode changes.
            binding.leftIcon.visibility = if (adapter.selectionEnabled) View.VISIBLE else View.INVISIBLE

            val statusText = tripInfo.status.description?.getString(itemView.resources)
            binding.eleventhValueText.text = statusText

            val logYourTripDetailsString = "+ ${itemView.context.getString(R.string.lbl_log_your_trip_details)}"
            val logDetailsTextView = binding.actionButton
            logDetailsTextView.text = logYourTripDetailsString

            // The two conditions are exact opposites, so exactly one of the note control and the
            // log-details button is shown. A trip with only notes set shows the note control, and
            // a trip with no status id, notes or type shows the button.
            LayoutUtils.setVisibleAnimated(binding.showNote, tripInfo.status.id != null || !tripInfo.notes.isNullOrBlank() || !tripInfo.typeDescription.isNullOrBlank())
            LayoutUtils.setVisibleAnimated(logDetailsTextView, tripInfo.status.id == null && tripInfo.notes.isNullOrBlank() && tripInfo.typeDescription.isNullOrBlank())

            MapUtils2.setOnClick(logDetailsTextView, {
                clickListener.invoke(position, trip, TripItemType.TRIP_NOTE)
            })

            // A null start or end time sets null text, which the TextView shows as empty.
            binding.tripStartTime.text = trip.trip.startTime?.k(binding.tripStartTime.context, "yyyy-MM-dd HH:mm:ss")
            binding.tripEndTime.text = trip.trip.endTime?.k(binding.tripEndTime.context, "yyyy-MM-dd HH:mm:ss")

            MapUtils2.setOnClick(binding.txtDeleteNote, {
                clickListener.invoke(position, trip, TripItemType.TRIP_NOTE_BTN_DELETE)
            })

            // Vehicle icon tinted with the vehicle's state color
            if (vehicle != null) {
                val resources = itemView.context.resources
                var drawable: BitmapDrawable? = null
                if (resources != null) {
                    // The icon uses the large_vehicle_icon size and is tinted with the vehicle's
                    // state color. When there is no vehicle, the right icon is not updated.
                    val size = resources.getDimensionPixelSize(R.dimen.large_vehicle_icon)
                    val stateColor = vehicle.getStateColor(itemView.context)
                    drawable = DisplayHelpers.createVehicleIcon(itemView.context, vehicle.out_vehicle_type, stateColor, size)
                }
                binding.rightIcon.setImageDrawable(drawable)
            }
        }
    }
}

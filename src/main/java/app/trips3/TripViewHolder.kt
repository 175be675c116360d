/*
 * Binds one trip card. Start and end times are reformatted into a single two-line text. The notes
 * editor appears only when the trip status has an id, and edits reach uiListener through a
 * TextChangeWatcher that belongs to this holder. The title comes from the status description. The
 * two click targets are wrapped in TripActionCallback, mode 0 for a status change and mode 1 for
 * the card.
 */
package app.trips3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.BindingViewHolder
import app.common.MapUtils2
import app.databinding.CardContentBinding
import app.text.watch.TextChangeWatcher
import app.ui.LayoutUtils
import com.syleno.enduser.data.trips.Trip
import com.syleno.mantelematics.R
import app.dates.DateHelpers

class TripViewHolder(
    view : View,
    val uiListener: (Trip, String) -> Unit
) : BindingViewHolder(view) {

    /**
     * One watcher per holder, reused on every bind. It remembers the row position and cursor that
     * the cursor restore below compares against.
     */
    val notesWatcher = TextChangeWatcher()

    override fun bind(position: Int, item: Any?, clickListener: Function3<Any?, Any?, Any?, Any?>, payload: RecyclerView.Adapter<*>?) {
        val trip = item as Trip
        (binding as CardContentBinding?)?.let {
            // A missing start or end time passes null into its format string rather than being
            // skipped.
            it.itemTripsTvStart.text = it.itemTripsTvStart.context.getString(
                R.string.format_start_of_trip, trip.startTime?.let { startTime -> DateHelpers.reformatDate(startTime, it.itemTripsTvStart.context, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyy - HH:mm:ss", 8) }) +
                    "\n" +  it.itemTripsTvStart.context.getString(R.string.format_end_of_trip, trip.endTime?.let { endTime -> DateHelpers.reformatDate(endTime, it.itemTripsTvEnd.context, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyy - HH:mm:ss", 8) })

            if(trip.status.id != null){
                LayoutUtils.fadeInAndShow(it.itemTripsEtNotes, null)
                // The pending job is cancelled and the watcher detached before setText, so loading
                // the stored notes is not reported back as an edit.
                notesWatcher.job?.cancel(null)
                it.itemTripsEtNotes.removeTextChangedListener(notesWatcher)
                it.itemTripsEtNotes.setText(trip.notes)
                // keep the cursor only when the watcher is reused for the same row
                try {
                    // A remembered cursor past the end of the new text throws
                    // IndexOutOfBoundsException, which is caught and logged, leaving the selection
                    // as setText left it.
                    it.itemTripsEtNotes.setSelection(if (position == notesWatcher.itemPosition) notesWatcher.cursorPosition else 0)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                // The callback, field and position are set before the watcher is reattached, so
                // the first edit after binding goes to this trip.
                notesWatcher.callback = { notes -> uiListener.invoke(trip, notes) }
                notesWatcher.editText = it.itemTripsEtNotes
                notesWatcher.itemPosition = position
                it.itemTripsEtNotes.addTextChangedListener(notesWatcher)
            }else{
                LayoutUtils.fadeOutAndHide(it.itemTripsEtNotes, null)
                // The watcher is detached before the field is cleared, so clearing is not reported
                // as an edit.
                it.itemTripsEtNotes.removeTextChangedListener(notesWatcher)
                it.itemTripsEtNotes.setText("")
            }

            // A null status description leaves the title empty.
            it.titleText.text = trip.status.description?.getString(itemView.resources)

            MapUtils2.setOnClick(it.itemChangeLogBookType, TripActionCallback(clickListener, position, trip, 0))
            MapUtils2.setOnClick(it.itemTripsIvView, TripActionCallback(clickListener, position, trip, 1))
            }

    }

}

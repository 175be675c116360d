/*
 * Binds a trip status to a radio row. The item becomes the layout's presenter, the label shows its
 * description resolved from the row's resources, and a single-click listener reports the position
 * and item through the given callback.
 */
package app.tripstatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.BindingViewHolder
import app.country.select.ItemClickListener
import app.databinding.RadioItemBinding2
import views.setOnSingleClickListener

class TripStatusViewHolder(view: View, adapter: TripStatusAdapter) :
    BindingViewHolder(view) {
    override fun bind(
        position: Int,
        value: Any?,
        clickListener: Function3<Any?, Any?, Any?, Any?>,
        holder: RecyclerView.Adapter<*>?
    ) {
        // A value that is not a TripTypeStatusState makes the cast throw. A null binding skips the
        // presenter, the listener and the label.
        val item = value as TripTypeStatusState
        val pr: RadioItemBinding2? = binding as RadioItemBinding2?
        if (pr != null) {
            pr.presenter = item

            itemView.setOnSingleClickListener(ItemClickListener(clickListener, position, item, 4))

            pr.labelText.text = item.tripStatus?.description?.getString(itemView.resources)
        }
    }
}

package app.tripstatus

import android.view.View
import androidx.recyclerview.widget.q1_2
import app.binding.holder.BindingViewHolder
import app.country.select.ItemClickListener
import app.databinding.ItemNoteTypesBinding
import app.ui.setOnSingleClickListener

class TripStatusViewHolder(view: View, adapter: TripStatusAdapter) :
    BindingViewHolder<TripTypeStatusVM>(view) {
    override fun bind(
        position: Int,
        item: TripTypeStatusVM,
        clickListener: (Int, Any?, Any?) -> Unit,
        holder: q1_2?
    ) {
        // Nothing is bound when the binding is null.
        val pr: ItemNoteTypesBinding? = binding as ItemNoteTypesBinding?
        if (pr != null) {
            pr.presenter = item

            itemView.setOnSingleClickListener(ItemClickListener(clickListener, position, item, 4))

            // The label is set directly as well; a null status or description leaves it null.
            pr.labelText.text = item.tripStatus?.description?.getString(itemView.resources)
        }
    }
}

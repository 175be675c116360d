/*
 * Builds the test-drive model picker list on top of BaseListAdapter: CymeVikVm items become radio
 * rows and every other item becomes a full-height state card. Row taps go straight to
 * dealershipClickListener. State-card taps go through the base adapter's click relay into
 * relayClickListener, then on to stateClickListener. Both listeners are read when the tap happens,
 * so the host can replace them after rows are bound.
 */
package app.cymevik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.RadioItemBinding
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder
import com.syleno.mantelematics.R

/**
 * The model list of the test-drive model picker: one radio row per model a dealership offers
 * (item_dealership_model), or a state card while the list loads, is empty or failed.
 */
class CymeVikAdapter : BaseListAdapter() {

    /** A model row was tapped: the row and its position. */
    var dealershipClickListener: (Any?, Int) -> Unit = { _, _ -> }

    /** A state-card button was tapped: the card and its position. */
    var stateClickListener: (Any?, Int) -> Unit = { _, _ -> }

    /**
     * The diff treats two model rows as the same item when they hold the same vehicle.
     */
    private val diff = object : AdapterDiffBase(Any::class) {
        // Toggling selected keeps the row's identity but changes its contents, so the row is
        // rebound in place rather than moved.
        override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is CymeVikVm && newItem is CymeVikVm) oldItem.cymeVik == newItem.cymeVik else oldItem == newItem

        // CymeVikVm is a data class, so this compares the vehicle and the selected flag together.
        override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    override fun getAdapterDiff(): AdapterDiffBase = diff

    /**
     * Null and any non-model item, such as a state card, get type 0.
     */
    override fun itemViewType(item: Any?): Int = if (item is CymeVikVm) MODEL_ROW else 0

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MODEL_ROW) {
            val binding = DataBindingUtil.inflate<RadioItemBinding>(inflater, R.layout.item_dealership_model, parent, false)
            object : RecyclerView.ViewHolder(binding.root) {}
        } else {
            // Type 0 always inflates a state holder.
            GenericStateViewHolder(GenericViewStateFullHeightBinding.inflate(inflater, parent).root, null)
        }
    }

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickListener: (Int, Any, Enum<*>) -> Unit,
    ) {
        if (holder is GenericStateViewHolder) {
            // The base click listener takes no nulls, so a missing index falls back to the bound
            // position and a missing card to Unit.
            holder.bind(holder, item as GenericStateCard?, { index, card, action ->
                clickListener(index ?: position, card ?: Unit, action)
            }, { _, _, _ -> })
        } else {
            val binding = DataBindingUtil.getBinding<RadioItemBinding>(holder.itemView)
            binding?.setVariable(item)
            binding?.executePendingBindings()
            // bindingAdapterPosition is read at tap time, so the position still matches after list
            // changes that happened since binding.
            holder.itemView.setOnClickListener { dealershipClickListener(item, holder.bindingAdapterPosition) }
        }
    }

    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        // Only state-card actions are forwarded; any other action type is dropped here.
        if (type is GenericCardStateClickAction) stateClickListener(item, position)
    }

    companion object {
        private const val MODEL_ROW = 1
    }
}

/*
 * Drives a RecyclerView that shows either service center rows or one full-height generic state
 * card, and sends clicks back to two listeners that callers assign. itemViewType maps each item to
 * a view type, layoutViewType inflates the matching holder, and getBindViewHolder binds it with a
 * click relay. That relay ends in relayClickListener, which picks the listener by item type. Row
 * identity and content changes come from the ServiceCenterDiffCallback returned by getAdapterDiff.
 */
package app.model

import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import androidx.databinding.DataBindingUtil
import app.databinding.ListItemTextBinding
import com.syleno.mantelematics.R

class ServiceCenterAdapter() : BaseListAdapter() {

    /**
     * Receives clicks from the state card and is a no-op until a caller assigns it.
     */
    var genericStateClickListener: (Int, GenericStateCard, GenericCardStateClickAction) -> Unit = { _, _, _ -> }
    /**
     * Receives row clicks. The action is cast to ServiceCenterAction before this listener is
     * called.
     */
    var serviceCenterClickListener: (Int, ListItemModel, ServiceCenterAction) -> Unit = { _, _, _ -> }
    val serviceCenterDiff = ServiceCenterDiffCallback()
    /**
     * Must stay different from 0, which itemViewType returns for anything that is not a
     * ListItemModel.
     */
    val serviceCenterViewType: Int = 1

    override fun getAdapterDiff(): AdapterDiffBase = serviceCenterDiff

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent).root
                GenericStateViewHolder(view, null)
            }

            serviceCenterViewType -> {
                val view = DataBindingUtil.inflate<ListItemTextBinding>(LayoutInflater.from(parent.context), R.layout.item_service_center, parent, false).root
                BindingViewHolder(view, this)
            }

            else -> {
                // Any view type other than 0 or 1 falls back to the same row layout as service
                // center rows.
                val view = DataBindingUtil.inflate<ListItemTextBinding>(LayoutInflater.from(parent.context), R.layout.item_service_center, parent, false).root
                BindingViewHolder(view, this)
            }
        }
    }

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickListener: (Int, Any, Enum<*>) -> Unit,
    ) {
        if (holder is GenericStateViewHolder) {
            // If the card reports a null index or item, the relay uses this holder's position and
            // bound item instead. Passing ServiceCenterClickRefs with kind 0 lets the card fill
            // its empty and error views.
            holder.bind(holder, item as GenericStateCard, { index, clickItem, action -> clickListener(index ?: position, clickItem ?: item, action) }, ServiceCenterClickRefs(0, this))
        } else if (holder is BindingViewHolder) {
            // The cast relies on itemViewType having mapped this item to a row holder, so the item
            // must be a ListItemModel.
            holder.bind(position, item as ListItemModel, clickListener)
        }
    }

    /**
     * A ListItemModel maps to 1. A GenericStateCard, null, or any other value maps to 0.
     */
    override fun itemViewType(item: Any?): Int {
        return if (item is ListItemModel) {
            serviceCenterViewType
        } else {
            0
        }
    }

    /**
     * An item of neither type is ignored. The action must belong to the enum that matches the item
     * type, or the cast throws.
     */
    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        if (item is GenericStateCard) {
            genericStateClickListener(position, item, type as GenericCardStateClickAction)
        } else if (item is ListItemModel) {
            serviceCenterClickListener(position, item, type as ServiceCenterAction)
        }
    }
}

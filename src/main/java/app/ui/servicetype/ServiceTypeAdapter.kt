/*
 * Backs the service type picker list by choosing a holder for each item kind, binding it and
 * routing clicks back out. Holders report clicks through the clickAction lambda passed to
 * getBindViewHolder. relayClickListener sorts clicks by item kind into onItemClick for state cards
 * and onTypeClick for service type rows, both of which the owner assigns.
 */
package app.ui.servicetype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trips3.EmptyCallbacks
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.RadioItemBinding3
import androidx.databinding.DataBindingUtil
import com.syleno.mantelematics.R

/**
 * The list mixes ServiceTypeItem rows with GenericStateCard items that show list state.
 */
internal class ServiceTypeAdapter : BaseListAdapter() {

    /**
     * Both callbacks start as no-ops and do nothing until the owner assigns them.
     */
    internal var onItemClick: Function3<Int, GenericStateCard, GenericCardStateClickAction?, Unit> = EmptyCallbacks.NO_OP_14
    internal var onTypeClick: Function3<Int, ServiceTypeItem, ServiceTypeClickAction?, Unit> = EmptyCallbacks.NO_OP_15
    private val diffCallback = ServiceTypeDiffCallback()
    /**
     * The same diff instance is returned on every call.
     */
    override fun getAdapterDiff(): AdapterDiffBase = diffCallback

    /**
     * Any item that is not a ServiceTypeItem gets view type 0, the full-height state card; 1 is a
     * service type row.
     */
    private val serviceViewType = 1
    override fun itemViewType(item: Any?): Int {
        return when (item) {
            is ServiceTypeItem -> serviceViewType
            else -> 0
        }
    }


    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 is the full-height state card holder, created with no extra argument.
            0 -> {
                val binding = GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent)
                GenericStateViewHolder(binding.root, null)
            }
            serviceViewType -> {
                val binding = DataBindingUtil.inflate<RadioItemBinding3>(LayoutInflater.from(parent.context), R.layout.item_service_type, parent, false)
                ServiceTypeViewHolder(binding.root, this)
            }
            else -> {
                val binding = DataBindingUtil.inflate<RadioItemBinding3>(LayoutInflater.from(parent.context), R.layout.item_service_type, parent, false)
                ServiceTypeViewHolder(binding.root, this)
            }
        }
    }

    /**
     * A state card click fills a null index or card with this position and item; each state card
     * bind creates a fresh ServiceTypeActionHandler to style the empty and error views.
     */
    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickAction: (Int, Any, Enum<*>) -> Unit
    ) {
        // These casts hold only while every non-ServiceTypeItem item is a GenericStateCard; any
        // other item throws ClassCastException here.
        when (holder) {
            is GenericStateViewHolder -> holder.bind(holder, item as GenericStateCard, { index, card, action -> clickAction(index ?: position, card ?: item, action) }, ServiceTypeActionHandler(this))
            is ServiceTypeViewHolder -> holder.bind(position, item as ServiceTypeItem, { index: Any?, row: Any?, action: Any? -> clickAction(index as Int, row as Any, action as Enum<*>) }, null)
        }

    }

    override fun relayClickListener(
        position: Int,
        item: Any,
        type: Enum<*>
    ) {
        // The action enum is cast to the type that matches the item, so a mismatched enum throws
        // ClassCastException; items of any other kind are ignored.
        when (item) {
            is GenericStateCard -> onItemClick(position, item, type as GenericCardStateClickAction)
            is ServiceTypeItem -> onTypeClick(position, item, type as ServiceTypeClickAction)
        }
    }
}

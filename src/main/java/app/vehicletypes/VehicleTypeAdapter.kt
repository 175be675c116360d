/*
 * A RecyclerView adapter that mixes a full-height state card (view type 0) with vehicle type rows
 * (view type 1). layoutViewType creates the holder for each type, and getBindViewHolder binds it
 * and wires its clicks back through the base adapter's click handler. relayClickListener then
 * sends each click to headerProvider or itemClickHandler according to the item's type. The owner
 * assigns those two handlers. VehicleTypeDiffCallback decides when rows change.
 */
package app.vehicletypes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.RadioOptionBinding3
import androidx.databinding.DataBindingUtil
import com.syleno.mantelematics.R
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder

class VehicleTypeAdapter : BaseListAdapter() {

    override fun getAdapterDiff(): AdapterDiffBase = diffCallback

    val diffCallback = VehicleTypeDiffCallback()
    /**
     * Both handlers default to no-ops, so clicks are ignored until the owner assigns them.
     */
    var headerProvider: Function3<Int, GenericStateCard, GenericCardStateClickAction, Unit> = { _, _, _ -> }
    var itemClickHandler: Function3<Int, VehicleTypeVM, VehicleViewType, Unit> = { _, _, _ -> }
    val viewTypeNormal = 1

    /**
     * Any item that is not a VehicleTypeVM, including null, is laid out as a state card.
     */
    override fun itemViewType(item: Any?): Int {
        return when(item) {
            is VehicleTypeVM -> viewTypeNormal
            else -> 0
        }
    }

    override fun getBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickHandler: (Int, Any, Enum<*>) -> Unit
    ) {
        when(viewHolder) {
            is GenericStateViewHolder -> {
                // A null index or card from the holder falls back to the bound position and item,
                // and handler arity 0 drives the card's error views.
                viewHolder.bind(viewHolder, item as GenericStateCard, { index, card, action -> clickHandler(index ?: position, card ?: item, action) }, VehicleTypeActionHandler(0, this))
            }
            is VehicleTypeViewHolder -> {
                viewHolder.bind(position, item as VehicleTypeVM, { index: Any?, row: Any?, action: Any? -> clickHandler(index as Int, row as Any, action as Enum<*>) }, null)
            }
            else -> {
                // Any other holder type is left unbound.
                return
            }
        }
    }

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent).root
            GenericStateViewHolder(view, null)
        } else if (viewType == viewTypeNormal) {
            val view = DataBindingUtil.inflate<RadioOptionBinding3>(LayoutInflater.from(parent.context), R.layout.item_vehicle_type, parent, false).root
            VehicleTypeViewHolder(view, this)
        } else {
            val view = DataBindingUtil.inflate<RadioOptionBinding3>(LayoutInflater.from(parent.context), R.layout.item_vehicle_type, parent, false).root
            VehicleTypeViewHolder(view, this)
        }
    }

    /**
     * Items of any other type are dropped, and an action enum that does not match the item's type
     * throws at the cast.
     */
    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        when(item) {
            is GenericStateCard -> headerProvider.invoke(position, item, type as GenericCardStateClickAction)
            is VehicleTypeVM -> itemClickHandler.invoke(position, item, type as VehicleViewType)
        }
    }
}

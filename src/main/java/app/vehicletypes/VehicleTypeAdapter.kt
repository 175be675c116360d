package app.vehicletypes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.RadioOptionBinding3
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import app.ui.screenactions.GenericCardStateClickAction
import app.ui.screenactions.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder

class VehicleTypeAdapter : BaseListAdapter() {

    /**
     * A getter is used, so the base class reads diffCallback when asked rather than copying it
     * once.
     */
    override val adapterDiff: AdapterDiffBase
        get() = diffCallback

    val diffCallback = VehicleTypeDiffCallback()
    /**
     * No-op defaults make clicks before assignment harmless.
     */
    var headerProvider: Function3<Int, GenericStateCard, GenericCardStateClickAction, Unit> = { _, _, _ -> }
    var itemClickHandler: Function3<Int, VehicleTypeVM, VehicleTypeClickAction, Unit> = { _, _, _ -> }
    val viewTypeNormal = 1

    /**
     * Any item that is not a VehicleTypeVM, null included, is drawn as the full-height state card
     * (type 0).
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
        clickHandler: Function3<Int, Any, Enum<*>, Unit>
    ) {
        when(viewHolder) {
            is GenericStateViewHolder -> {
                // Handler arity 0 never reads its receiver, so passing the adapter here is not
                // used.
                viewHolder.bind(viewHolder, item as GenericStateCard, clickHandler, VehicleTypeActionHandler(0, this))
            }
            is VehicleTypeViewHolder -> {
                viewHolder.bind(position, item as VehicleTypeVM, clickHandler)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Unknown view types fall back to the radio row layout.
     */
    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            GenericStateViewHolder(view, null)
        } else if (viewType == viewTypeNormal) {
            val view = RadioOptionBinding3.inflate(LayoutInflater.from(parent.context), parent, false).root
            VehicleTypeViewHolder(view, this)
        } else {
            val view = RadioOptionBinding3.inflate(LayoutInflater.from(parent.context), parent, false).root
            VehicleTypeViewHolder(view, this)
        }
    }

    /**
     * Clicks are routed by item type. Items of any other type are dropped.
     */
    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        when(item) {
            is GenericStateCard -> headerProvider.invoke(position, item, type as GenericCardStateClickAction)
            is VehicleTypeVM -> itemClickHandler.invoke(position, item, type as VehicleTypeClickAction)
        }
    }
}

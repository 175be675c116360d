/*
 * Shows a vehicle list that may also hold a full-height state card, choosing each row's layout
 * from the item's class. itemViewType maps VehicleVM to TYPE_VEHICLE and anything else to 0.
 * layoutViewType inflates the matching holder, and getBindViewHolder binds it with the base
 * class's click relay. relayClickListener then dispatches by item class to vehicleClickListener or
 * genericClickListener. The two setter methods replace those listeners with handlers that see only
 * the tapped item.
 */
package velderex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.ItemVehicleBinding
import app.ui.LayoutUtils
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import app.ui.screenactions.GenericStateViewHolder
import com.syleno.mantelematics.R
import errors.ErrorStatus
import errors.Status

class VehicleListAdapter : BaseListAdapter() {

    @Suppress("PropertyName")
    val TYPE_VEHICLE = 1

    /**
     * Both listeners default to no-ops, so taps that arrive before the picker sets them do
     * nothing.
     */
    var vehicleClickListener: (Int, VehicleVM, VehicleClickAction) -> Unit = { _, _, _ -> }
    var genericClickListener: (Int, GenericStateCard, GenericCardStateClickAction) -> Unit = { _, _, _ -> }

    override fun getAdapterDiff() = VehicleDiffCallback()

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                GenericViewStateFullHeightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root.let { view ->
                    GenericStateViewHolder(view, null)
                }
            }
            TYPE_VEHICLE -> {
                ItemVehicleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root.let { view ->
                    VehicleViewHolder(view, this)
                }
            }
            else -> {
                // itemViewType returns only 0 or TYPE_VEHICLE, so this branch repeats the vehicle
                // row as a fallback for any other type.
                ItemVehicleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root.let { view ->
                    VehicleViewHolder(view, this)
                }
            }
        }
    }

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: Any?,
        clickListener: (Int, Any, Enum<*>) -> Unit
    ) {
        // The state card also gets ClickHandler(0, this), which routes its error-view callback to
        // genericErrorViews below. A null position is passed on as 0, a null item throws at b!!,
        // and a holder of any other class is left unbound.
        when (holder) {
            is GenericStateViewHolder -> holder.bind(holder, data as GenericStateCard, { a, b, c -> clickListener(a ?: 0, b!!, c) }, ClickHandler(0, this))
            is VehicleViewHolder -> (holder).bind(position, data as VehicleVM, { a, b, c -> clickListener(a as Int, b!!, c as Enum<*>) })
        }
    }

    override fun itemViewType(item: Any?): Int {
        return when (item) {
            is VehicleVM -> {
                TYPE_VEHICLE
            }
            else -> 0
        }
    }

    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        // The action enum must match the item's class or the cast throws, and an item of neither
        // class is ignored.
        when (item) {
            is GenericStateCard -> genericClickListener(position, item, type as GenericCardStateClickAction)
            is VehicleVM -> {
                vehicleClickListener(position, item, type as VehicleClickAction)
            }
        }
    }

    /** The picker sets its row handler with the tapped row only. */
    fun setVehicleClickListener(listener: (VehicleVM) -> Unit) {
        // The position and action are dropped, and each call replaces the handler set before.
        vehicleClickListener = { _, item, _ -> listener(item) }
    }

    /** The picker sets its state-card handler with the card only. */
    fun setGenericClickListener(listener: (GenericStateCard) -> Unit) {
        genericClickListener = { _, item, _ -> listener(item) }
    }

    fun genericErrorViews(
        stateViews: GenericStateCardErrorViews,
        errorViews: GenericStateCardErrorViews,
        networkState: ErrorStatus?
    ) {
        // Only FAILURE changes the views; a null status or any other status leaves them as they
        // are.
        when (networkState?.status) {
            Status.FAILURE -> {
                // The empty container fades out, then the empty text, if present, gets the error
                // message resolved through its view's resources. A missing context or message sets
                // the text to null.
                LayoutUtils.fadeOutAndHide(errorViews.emptyContainer, null)
                errorViews.emptyText?.let { textView ->
                    textView.text = textView.context?.let { networkState?.errorMessage?.getString(it.resources) }
                }
            }
            else -> {
            }
        }
    }

}

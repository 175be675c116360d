/*
 * A BaseListAdapter for trip cards plus a generic state card. itemViewType maps a Trip to 0 and
 * anything else to secondaryViewType, and layoutViewType inflates the matching holder.
 * getBindViewHolder binds each holder with a click lambda built from the given clickListener.
 * relayClickListener splits clicks between itemClickListener for state cards and tripClickListener
 * for trips. onViewRecycled detaches the notes watcher from recycled trip cards.
 */
package app.trips3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardContentBinding
import app.databinding.GenericViewStateFullHeightBinding
import app.popup.MiscLambdas
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder
import com.syleno.enduser.data.trips.Trip

class TripListAdapter : BaseListAdapter() {

    /**
     * Receives clicks on GenericStateCard items from relayClickListener.
     */
    var itemClickListener: (Int, GenericStateCard, GenericCardStateClickAction) -> Unit = EmptyCallbacks.NO_OP_0

    /**
     * Receives clicks on Trip items from relayClickListener, together with the CardAction.
     */
    var tripClickListener: (Int, Trip, CardAction) -> Unit = EmptyCallbacks.NO_OP_1

    /**
     * Each TripViewHolder is given this value when it is created, so assigning a new listener
     * later does not reach holders that already exist.
     */
    var uiListener: (Trip, String) -> Unit = MiscLambdas.SLOT_5 as (Trip, String) -> Unit

    /**
     * Created once per adapter and returned by getAdapterDiff.
     */
    val diffCallback = TripDiffCallback()

    override fun getAdapterDiff(): AdapterDiffBase = diffCallback

    override fun itemViewType(item: Any?): Int {
        return when (item) {
            is Trip -> 0
            else -> secondaryViewType
        }
    }

    /**
     * An unknown view type falls back to the trip card layout.
     */
    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                TripViewHolder(
                    CardContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root, uiListener
                )
            }

            secondaryViewType -> {
                GenericStateViewHolder(
                    GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent, false).root, null
                )
            }

            else -> {
                TripViewHolder(
                    CardContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root, uiListener
                )
            }
        }
    }

    /**
     * Rule: an item that is not a Trip gets the generic holder and is cast to GenericStateCard here, so
     * it must be one.
     */
    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickListener: (Int, Any, Enum<*>) -> Unit
    ) {
        when(holder) {
            is GenericStateViewHolder -> {
                // A null position or item coming from the holder falls back to the position and
                // item being bound.
                holder.bind(
                    holder, item as GenericStateCard, { a, b, c -> clickListener(a ?: position, b ?: item!!, c) }, TripsClickCallbacks(2, this)
                )
            }
            is TripViewHolder -> {
                // The holder must report an Int position, a non-null item and an Enum action;
                // anything else throws here.
                holder.bind(position, item as Trip, { a, b, c -> clickListener(a as Int, b!!, c as Enum<*>) })
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Detaching the watcher stops later text changes in a recycled notes field from reaching
        // the trip it showed before.
        val vh: TripViewHolder? = holder as? TripViewHolder
        if (vh != null) {
            val cb : CardContentBinding? = vh.binding as CardContentBinding?
            cb?.itemTripsEtNotes?.removeTextChangedListener(vh.notesWatcher)
        }
    }

    /**
     * The enum is cast to the type that matches the item. Items that are neither GenericStateCard nor
     * Trip are dropped.
     */
    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        when(item) {
            is GenericStateCard -> {
                itemClickListener.invoke(position, item, type as GenericCardStateClickAction)
            }
            is Trip -> {
                tripClickListener.invoke(position, item, type as CardAction)
            }
        }
    }

    /**
     * It is read only inside methods, so declaring it after the other properties is harmless. It
     * must stay different from 0, the trip view type.
     */
    val secondaryViewType = 1
}

/*
 * Lists a day's trips in a RecyclerView with three kinds of row: day headers, trip rows and
 * full-height state cards. itemViewType picks a view type from the item's class, layoutViewType
 * inflates the matching holder, and getBindViewHolder binds it with a click path.
 * relayClickListener routes clicks to one of three typed listeners. These start as no-ops and are
 * replaced whenever onTripClick, onHeaderClick or onStateClick is set.
 */
package app.trips2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.ItemTripAdapterBinding
import app.databinding.ItemTripsDayHeaderBinding
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM

class TripsDayAdapter : BaseListAdapter() {
    /**
     * The init block assigns no-ops to these, so relayClickListener can call them before any
     * handler is set without hitting an uninitialized lateinit.
     */
    lateinit var serviceClickListener: (Int, GenericStateCard, GenericCardStateClickAction) -> Unit
    lateinit var actionClickListener: (Int, TripVM?, TripItemType) -> Unit
    lateinit var headerClickListener: (Int, TripsDayHeaderVM?, DayButtonType) -> Unit

    var selectionEnabled = false

    /** The day view's handlers, set as one callback each (trip rows, day headers, state rows). */
    var onTripClick: Function3<Any?, Any?, Any?, Any?>? = null
        set(value) {
            field = value
            // Wraps the untyped handler in a typed listener. Assigning null leaves a listener that
            // does nothing, since value?.invoke then skips the call.
            actionClickListener = { position, vm, action -> value?.invoke(position, vm, action) }
        }
    var onHeaderClick: Function3<Any?, Any?, Any?, Any?>? = null
        set(value) {
            field = value
            headerClickListener = { position, vm, action -> value?.invoke(position, vm, action) }
        }
    var onStateClick: Function3<Any?, Any?, Any?, Any?>? = null
        set(value) {
            field = value
            serviceClickListener = { position, card, action -> value?.invoke(position, card, action) }
        }

    init {
        serviceClickListener = { _, _, _ -> }
        actionClickListener = { _, _, _ -> }
        headerClickListener = { _, _, _ -> }
    }

    /**
     * For example, a TripsDayHeaderVM gives 0 and a TripVM gives 1. A GenericStateCard, any other
     * class, or a null item gives 2, which becomes a GenericStateViewHolder.
     */
    override fun itemViewType(item: Any?): Int = when (item) {
        is TripsDayHeaderVM -> 0
        is TripVM -> serviceViewType
        else -> actionViewType
    }

    override fun getAdapterDiff(): AdapterDiffBase = TripsDiffCallback()

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0, 1 or 2 gets a trip row.
        return when (viewType) {
            0 -> TripsDayHeaderBinder(
                ItemTripsDayHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .root
            )
            serviceViewType -> TripViewHolder(
                ItemTripAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root,
                this
            )
            actionViewType -> GenericStateViewHolder(
                GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .root,
                null
            )
            else -> TripViewHolder(
                ItemTripAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root,
                this
            )
        }
    }

    val serviceViewType = 1
    val actionViewType = 2

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickListener: (Int, Any, Enum<*>) -> Unit
    ) {
        when (holder) {
            is GenericStateViewHolder -> holder.bind(holder, item as GenericStateCard?, (object : (Int, GenericStateCard, GenericCardStateClickAction) -> Unit {
                override fun invoke(pos: Int, clickItem: GenericStateCard, action: GenericCardStateClickAction) {
                    this@TripsDayAdapter.relayClickListener(pos, clickItem, action as Enum<*>)
                }
            }).let { relay -> { i: Int?, c: GenericStateCard?, a: GenericCardStateClickAction -> if (c != null) relay(i ?: position, c, a) } }, { _, _, _ -> })

            is TripsDayHeaderBinder -> {

                // Header and trip rows go through the clickListener passed in. The position is
                // cast to Int and the clicked item must be non-null, or the !! throws. Items of
                // the wrong class are not bound at all.
                if (item is TripsDayHeaderVM)
                    holder.bind(position, item, { a, b, c -> clickListener(a as Int, b!!, c as Enum<*>) }, null)
            }

            is TripViewHolder -> {
                (item as? TripVM)?.let {
                    holder.bind(position, it, { a, b, c -> clickListener(a as Int, b!!, c as Enum<*>) })
                }
            }

        }
    }

    /**
     * Each item class reaches only its own listener, and the action is cast to that listener's
     * enum, so a mismatched action throws ClassCastException. Items of any other class are
     * ignored.
     */
    override fun relayClickListener(position: Int, item: Any, action: Enum<*> ) {
        when (item) {
            is GenericStateCard -> this.serviceClickListener.invoke(position, item, action as GenericCardStateClickAction)
            is TripsDayHeaderVM -> this.headerClickListener.invoke(position, item, action as DayButtonType)
            is TripVM -> this.actionClickListener.invoke(position, item, action as TripItemType)
        }
    }



}

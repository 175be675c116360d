/*
 * Shows trip status rows as radio items and every other row as a full-height generic state card.
 * Assigning statusItems passes the list to setList, and TripStatusDiff compares the rows.
 * itemViewType and layoutViewType pick the holder, and getBindViewHolder binds it with a wrapper
 * around the base listener. Clicks come back through relayClickListener, which routes them by item
 * type to genericClickListener or statusClickListener. Both listeners do nothing until the owner
 * replaces them.
 */
package app.tripstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.RadioItemBinding2
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import app.ui.screenactions.GenericStateViewHolder
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard

/**
 * Two row types: 0 for generic state cards and statusViewType for TripTypeStatusState.
 */
class TripStatusAdapter : BaseListAdapter() {
    /** Kotlin listener that receives the click actions on generic state cards from [relayClickListener]. */
    var genericClickListener: (Int, Any?, GenericCardStateClickAction?) -> Unit = { _, _, _ -> }
    /**
     * Receives clicks on status rows from relayClickListener. The default ignores them.
     */
    var statusClickListener: (Int, Any?, StatusClickAction?) -> Unit =
        { _, _, _ -> }

    /**
     * The same instance is returned on every getAdapterDiff call.
     */
    private val diffCallback: TripStatusDiff = TripStatusDiff()

    /** The rows shown (statuses or a state card), as LogBookStatusFragment sets them. */
    var statusItems: List<Any>? = null
        set(value) {
            field = value
            setList(value)
        }

    override fun getAdapterDiff(): AdapterDiffBase {
        return diffCallback
    }

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        presenter: Any?,
        listener: (Int, Any, Enum<*>) -> Unit) {
        // The presenter casts hold because itemViewType and layoutViewType pair a TripTypeStatusState
        // with a TripStatusViewHolder.
        when (holder) {
            is TripStatusViewHolder -> holder.bind(position, presenter as TripTypeStatusState, { a, b, c -> listener(a as Int, b!!, c as Enum<*>) })
            is GenericStateViewHolder -> holder.bind(
                holder,
                presenter as GenericStateCard,
                { a, b, c -> listener(a ?: 0, b!!, c) },
                StatusClickHandler(2, this)
            )
        }
    }

    override fun itemViewType(presenter: Any?): Int {
        // Anything that is not a TripTypeStatusState, including null, is shown as a generic state
        // card.
        return if (presenter is TripTypeStatusState) statusViewType else 0
    }

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 gets a full-height state card. Every other type, including any unknown one,
        // is inflated as a radio row bound to this adapter.
        return if (viewType == 0)
            GenericStateViewHolder(
                GenericViewStateFullHeightBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).root,
                null
            )
        else if (viewType == statusViewType)
            TripStatusViewHolder(
                RadioItemBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root,
                this
            )
        else TripStatusViewHolder(
            RadioItemBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).root,
            this
        )
    }

    /**
     * An item of neither type is dropped. A matching item with an action of the wrong enum makes
     * the cast throw.
     */
    override fun relayClickListener(position: Int, item: Any, type: Enum<*>) {
        if (item is GenericStateCard) genericClickListener(
            position,
            item,
            type as GenericCardStateClickAction
        )
        else if (item is TripTypeStatusState) statusClickListener(
            position,
            item,
            type as StatusClickAction
        )
    }

    /**
     * This is declared after the methods but is initialised at construction, before any view type
     * is requested. It must differ from 0, which marks state cards.
     */
    private val statusViewType: Int = 1
}

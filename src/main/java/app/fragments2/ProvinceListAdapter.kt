/*
 * Shows each ProvinceItem as a radio-option row and anything else as a full-height state card,
 * choosing the view type per item, inflating the matching holder and binding it. Clicks return
 * through relayClickListener, which casts the action enum according to the clicked item's type. It
 * then forwards the click to one of two replaceable listeners.
 */
package app.fragments2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenericViewStateFullHeightBinding
import app.databinding.RadioOptionBinding2
import androidx.databinding.DataBindingUtil
import com.syleno.mantelematics.R
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder

class ProvinceListAdapter : BaseListAdapter() {
    /**
     * Type 1 marks province rows, and 0 is used for state cards in both itemViewType and
     * layoutViewType.
     */
    private val provinceViewType = 1

    private val adapterDiff: AdapterDiffBase = ProvinceItemDiff()

    override fun getAdapterDiff(): AdapterDiffBase = adapterDiff

    override fun itemViewType(curr: Any?): Int {
        // Anything other than a ProvinceItem gets type 0 and is later bound as a GenericStateCard, so any
        // other item type throws ClassCastException there.
        return when (curr) {
            is ProvinceItem -> provinceViewType
            else -> 0
        }
    }

    override fun layoutViewType(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The state card holder receives null as its second argument, whereas province holders
            // receive this adapter.
            0 -> GenericStateViewHolder(
                GenericViewStateFullHeightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ).root,
                null
            )

            provinceViewType -> ProvinceViewHolder(
                DataBindingUtil.inflate<RadioOptionBinding2>(LayoutInflater.from(parent.context), R.layout.item_province, parent, false).root,
                this
            )

            else -> ProvinceViewHolder(
                DataBindingUtil.inflate<RadioOptionBinding2>(LayoutInflater.from(parent.context), R.layout.item_province, parent, false).root,
                this
            )
        }
    }

    /**
     * Assign both listeners after construction; until then, clicks on either kind of row go to the
     * default lambdas, which do nothing.
     */
    var genericStateClickListener: ((adapterPosition: Int, item: GenericStateCard, action: GenericCardStateClickAction) -> Unit) =
        { _, _, _ -> }

    var provinceClickListener: ((adapterPosition: Int, item: ProvinceItem, action: ProvinceCardType) -> Unit) =
        { _, _, _ -> }

    @Suppress("UNCHECKED_CAST")
    override fun relayClickListener(
        position: Int,
        clicked: Any,
        action: Enum<*>,
    ) {
        // Clicked items of any other type fall through without effect. An action enum that does
        // not match the item's type throws ClassCastException at the cast.
        when (clicked) {
            is GenericStateCard -> {
                genericStateClickListener.invoke(
                    position,
                    clicked,
                    action as GenericCardStateClickAction
                )
            }

            is ProvinceItem -> {
                provinceClickListener.invoke(
                    position,
                    clicked,
                    action as ProvinceCardType
                )
            }
        }
    }

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        listener: (Int, Any, Enum<*>) -> Unit,
    ) {
        // For state cards, a null index or card from the callback is replaced by the bound
        // position and item, so a null index on row 4 reports position 4. ProvinceCallbackAdapter
        // kind 0 fills the error views on failure. Province rows cast their index and action back,
        // so a non-Int index throws.
        when (holder) {
            is GenericStateViewHolder -> holder.bind(
                holder,
                item as GenericStateCard,
                { index, card, action -> listener(index ?: position, card ?: item, action) },
                ProvinceCallbackAdapter(0, this)
            )

            is ProvinceViewHolder -> holder.bind(position, item as ProvinceItem, { index: Any?, row: Any?, action: Any? -> listener(index as Int, row as Any, action as Enum<*>) }, null)
        }
    }
}

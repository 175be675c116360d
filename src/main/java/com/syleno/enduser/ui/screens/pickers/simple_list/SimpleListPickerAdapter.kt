/*
 * RecyclerView adapter for picker lists that mixes GenericStateCard rows with the caller's items.
 * itemViewType sorts each entry into one of two view types, layoutViewType inflates the
 * full-height state layout or the caller's data-binding layout, and getBindViewHolder binds the
 * holder and then runs viewHolderBinder for items. Clicks return through relayClickListener to
 * genericStateClickListener or simpleClickListener, which the owning screen assigns after the
 * adapter is built. The listeners and view-type fields are skipped when parcelling and take their
 * initial values again when the adapter is unparcelled.
 */
package com.syleno.enduser.ui.screens.pickers.simple_list

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.LayoutUtils
import app.ui.screenactions.AdapterDiffBase
import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardStyling
import com.syleno.mantelematics.R
import app.databinding.GenericViewStateFullHeightBinding
import errors.ErrorStatus
import errors.ResultKind
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import app.ui.screenactions.GenericStateAdapter
import app.ui.screenactions.GenericStateViewHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.pickers.simplelist.SimpleListClickAction
import app.pickers.simplelist.SimpleListPickerViewHolder

/**
 * layout is inflated for every non-state row; genericStateCardStyling may be null and is handed to
 * each state holder; viewHolderBinder does nothing by default.
 */
@Keep
@Parcelize
class SimpleListPickerAdapter<Binding : ViewDataBinding, Type : Any>(
    @param:LayoutRes private val layout: Int,
    private val diffCallback: NavigationSafeDiffCallback<Any>,
    private val genericStateCardStyling: GenericStateCardStyling? = null,
    val viewHolderBinder: (Binding, Type) -> Unit
    = { _, _ -> }
): GenericStateAdapter(), Parcelable {
    @IgnoredOnParcel
    private var ITEM_VIEW_TYPE_GENERIC = 0
    @IgnoredOnParcel
    private val ITEM_VIEW_TYPE_ITEM = 1

    override fun getAdapterDiff(): AdapterDiffBase = diffCallback

    // Both start as no-ops, so clicks that arrive before the screen assigns them are dropped.
    @IgnoredOnParcel
    var genericStateClickListener: (Int, Any, GenericCardStateClickAction?) -> Unit = { _, _, _ -> }
    @IgnoredOnParcel
    var simpleClickListener: (Int, Any, SimpleListClickAction?) -> Unit = { _, _, _ -> }

    override fun relayClickListener(position: Int, item: Any, type: Enum<*>?) {
        // GenericStateCard rows carry a GenericCardStateClickAction and all others a SimpleListClickAction. Any other enum
        // makes this cast throw.
        if (item is GenericStateCard) genericStateClickListener(position, item, type as GenericCardStateClickAction?)
        else simpleClickListener(position, item, type as SimpleListClickAction?)
    }

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_GENERIC -> {
                val layout = GenericViewStateFullHeightBinding.inflate(LayoutInflater.from(parent.context), parent)
                GenericStateViewHolder(layout.root, genericStateCardStyling)
            }
            ITEM_VIEW_TYPE_ITEM -> {
                // attachToParent is false because RecyclerView adds the holder's view itself.
                val binding = DataBindingUtil.inflate<Binding>(LayoutInflater.from(parent.context), layout, parent, false)
                SimpleListPickerViewHolder(this, binding.root, this)
            }
            else -> {
                val binding = DataBindingUtil.inflate<Binding>(LayoutInflater.from(parent.context), layout, parent, false)
                SimpleListPickerViewHolder(this, binding.root, this)
            }
        }
    }

    // GenericStateCard entries are state rows (loading, error, empty) and get the full-height state
    // layout. Everything else is a list item.
    override fun itemViewType(item: Any): Int  {
        return if (item is GenericStateCard) ITEM_VIEW_TYPE_GENERIC else ITEM_VIEW_TYPE_ITEM
    }

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any,
        clickListener: (Int, Any, Enum<*>?) -> Unit
    ) {
        when(holder) {
            is GenericStateViewHolder -> holder.bind(holder, item as GenericStateCard, { index, card, action -> clickListener(index ?: position, card ?: item, action) }, ::genericErrorViews)
            is SimpleListPickerViewHolder -> {
                // The holder's untyped values are cast here; a non-Int index, a null row or a
                // non-enum action throws.
                holder.bind(position, item, { index: Any?, row: Any?, action: Any? -> clickListener(index as Int, row as Any, action as Enum<*>?) })
                // Type is erased, so this cast is unchecked and a mismatched item only fails
                // inside viewHolderBinder.
                holder.viewHolderBinder(item as Type)
            }
        }
    }

    // Error-view callback for state holders. rs changes only for ResultKind.UNEXPECTED: its icon
    // fades out and its message shows the status's text, which is null when the status has none.
    // hd changes for every status, including null, hiding its icon and fading in the
    // empty_dealerships text.
    fun genericErrorViews(hd: GenericStateCardErrorViews, rs: GenericStateCardErrorViews, status: ErrorStatus?) {
        when(status?.status){
            ResultKind.UNEXPECTED ->{
                LayoutUtils.fadeOutAndHide(rs.ivIcon, null)
                rs.tvMessage?.let {
                    it.text = it.context?.let { context -> status?.errorMessage?.getString(context.resources) }
                }
            }
            else -> {}
        }

        LayoutUtils.fadeOutAndHide(hd.ivIcon, null)
        hd.tvMessage?.let{
            it.text = it.context?.getString(R.string.empty_dealerships)
            LayoutUtils.fadeInAndShow(it, null)
        }
    }
}

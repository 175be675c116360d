/*
 * Shows a row of service cards, each one a third of the width that CollectionUtils.getScreenWidth
 * returns. Assigning collection sends the old and new lists to MapUtils2.autoNotify, with items
 * matched on titleResId. Binding picks the normal or the alpha icon from the item's alpha flag.
 * Taps reach clickListener either through the item view's own listener or through handleItemClick.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.service.ServiceItem
import com.syleno.mantelematics.R
import app.databinding.AbstractIconCardBinding
import app.common.CollectionUtils
import app.common.MapUtils2
import kotlin.properties.Delegates

class TopServiceItemAdapter :
    RecyclerView.Adapter<TopServiceItemAdapter.Holder>() {
    class Holder(val binding: AbstractIconCardBinding) : RecyclerView.ViewHolder(binding.root) {
        internal companion object {
            /**
             * Passing parent with attachToRoot false gives the inflated root the parent's layout
             * params, so the width can then be overwritten in place.
             */
            fun from(parent: ViewGroup, layout: Int): Holder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<AbstractIconCardBinding>(inflater, layout, parent, false)
                // Integer division truncates: 1080 gives 360, and 1000 gives 333.
                val width = CollectionUtils.getScreenWidth(parent.context) / 3
                binding.root.layoutParams.width = width
                return Holder(binding)
            }
        }
    }

    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    internal var clickListener: (ServiceItem) -> Unit = {}

    /**
     * Runs on every assignment, including the first one from the empty default.
     */
    internal var collection: List<ServiceItem> by Delegates.observable(emptyList()) { _, previous, new ->
        autoNotify(previous, new) { first, second -> first.titleResId == second.titleResId }
    }

    // Dispatches the change notifications between the old and the new list.
    fun <T> RecyclerView.Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean,
    ) {
        MapUtils2.autoNotify(this, old, new, compare)
    }

    /**
     * Zero until collection is assigned, so an empty adapter binds nothing.
     */
    override fun getItemCount() = collection.size

    /**
     * Each position gets its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder.from(parent, R.layout.item_top_service)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            this.item = collection[position]
            // A null alpha counts as inactive, the same as false.
            this.itemActive = collection[position].alpha == true
            if (itemActive == true) {
            this.iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    this.iconView.context,
                    collection[position].iconResId ))
            } else {
                // If iconResIdAlpha is null, the drawable is null and the icon is cleared.
                val iconDrawable =
                    collection[position].iconResIdAlpha?.let {
                        ContextCompat.getDrawable(
                            this.iconView.context,
                            it
                        )
                    }
                this.iconView.setImageDrawable(iconDrawable)
            }
            // Captures the position at bind time; this lambda reads the current clickListener when
            // tapped.
            holder.itemView.setOnClickListener { clickListener(collection[position]) }
            // Applies item and itemActive to the views now, rather than on the next frame.
            this.executePendingBindings()
        }
    }

    companion object {
        /** A tap on the item at [position] (AdapterClickListener kind 1): the same as the item view's click. */
        @JvmStatic
        fun handleItemClick(adapter: TopServiceItemAdapter, position: Int, view: android.view.View) {
            // The view argument is unused; the position must be inside collection or indexing
            // throws.
            adapter.clickListener(adapter.collection[position])
        }
    }
}

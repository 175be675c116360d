/*
 * Shows a list of ServiceItem entries as icon-and-title rows and reports taps through a
 * replaceable clickListener. Assigning collection passes the old and new lists to autoNotify, with
 * items compared by titleResId. onBindViewHolder reads each item's icon and title resources and
 * hooks the row's click. The companion's static entry point fires the same click by adapter and
 * position.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.service.ServiceItem
import com.syleno.mantelematics.R
import app.databinding.IconTitleBinding
import kotlin.properties.Delegates
import util.AutoUpdatableAdapter

class ServiceItemAdapter() : RecyclerView.Adapter<ServiceItemAdapter.Holder>(), AutoUpdatableAdapter {


    /**
     * The comparison lambda looks only at titleResId, so two entries sharing a title resource
     * compare equal even when their icons differ.
     */
    internal var collection: List<ServiceItem> by Delegates.observable(emptyList()) { _, oldValue, newValue -> autoNotify(oldValue, newValue) { o, n -> o.titleResId == n.titleResId } }
    internal var clickListener: (ServiceItem) -> Unit = {}

    override fun getItemCount() = collection.size
    /**
     * Each position is its own view type, and RecyclerView recycles holders by view type, so a
     * holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.apply {
            ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    ivIcon.context,
                    collection[position].iconResId
                )
            )

            root.resources.getString(collection[position].titleResId).let {
                tvTitle.text = it
            }

            // The lambda reads clickListener when the row is tapped, so a listener assigned after
            // binding still receives the click.
            holder.itemView.setOnClickListener { clickListener(collection[position]) }

            executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder.from(parent, R.layout.item_service)

    class Holder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup, layout: Int) =
                Holder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        layout,
                        parent,
                        false
                    )
                )
        }
    }

    companion object {
        /** A tap on the item at [position] (AdapterClickListener kind 0): the same as the item view's click. */
        @JvmStatic
        fun onServiceItemClick(adapter: ServiceItemAdapter, position: Int, view: android.view.View) {
            // Throws IndexOutOfBoundsException if position lies outside collection.
            adapter.clickListener(adapter.collection[position])
        }
    }
}

/*
 * Shows a list of pages, each rendered as its own RecyclerView that holds a TopServiceItemAdapter
 * with that page's services. Pages are diffed on their page value through MapUtils2.autoNotify
 * when collection is reassigned. A tap on any service card in any page reaches this adapter's
 * clickListener.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.service.ServiceItem
import com.syleno.enduser.data.service.ServicePage
import com.syleno.mantelematics.R
import app.databinding.RecyclerViewBinding
import app.common.MapUtils2
import kotlin.properties.Delegates

class TopServicesPageAdapter : RecyclerView.Adapter<TopServicesPageAdapter.Holder>() {
    class Holder(val binding: RecyclerViewBinding) : RecyclerView.ViewHolder(binding.root) {
        internal companion object {
            fun from(parent: ViewGroup, layout: Int): Holder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<RecyclerViewBinding>(inflater, layout, parent, false)
                return Holder(binding)
            }
        }
    }

    /**
     * Read at tap time by every inner adapter's listener, so replacing it later affects pages that
     * are already bound.
     */
    internal var clickListener: (ServiceItem) -> Unit = {}

    internal var collection: List<ServicePage> by Delegates.observable(emptyList()) { _, previous, new ->
        autoNotify(previous, new) { first, second -> first.page == second.page }
    }

    // Dispatches the change notifications between the old and the new list.
    fun <T> RecyclerView.Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean,
    ) {
        MapUtils2.autoNotify(this, old, new, compare)
    }

    override fun getItemCount() = collection.size

    /**
     * One view type per position, so holders are not shared between pages.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder.from(parent, R.layout.item_top_services_page)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            val page = collection[position]
            // A fresh inner adapter is created on every bind, so any earlier inner adapter in this
            // holder is replaced along with its state.
            val topServicesItemAdapter = TopServiceItemAdapter()
            recyclerView.adapter = topServicesItemAdapter
            // Assigned after attaching the adapter, so the inner observable notifies an attached
            // adapter, going from its empty default to page.services.
            topServicesItemAdapter.collection = page.services
            topServicesItemAdapter.clickListener = {
                clickListener(it)
            }

        }
    }
}

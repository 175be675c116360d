/*
 * Shows a list of ServicePage entries, each as a nested grid with its own ServiceItemAdapter. On
 * every bind, the page's services become the inner adapter's collection. Inner clicks are
 * forwarded to this adapter's clickListener, so one listener set here receives taps from every
 * page. Pages are compared by page in the autoNotify lambda.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.service.ServiceItem
import com.syleno.enduser.data.service.ServicePage
import com.syleno.mantelematics.R
import app.databinding.RecyclerListBinding2
import kotlin.properties.Delegates
import util.AutoUpdatableAdapter

class ServicePageAdapter() : RecyclerView.Adapter<ServicePageAdapter.Holder>(), AutoUpdatableAdapter {

    internal var clickListener: (ServiceItem) -> Unit = {}
    internal var collection: List<ServicePage> by Delegates.observable(emptyList()) { _, oldValue, newValue -> autoNotify(oldValue, newValue) { o, n -> o.page == n.page } }


    override fun getItemCount() = collection.size
    /**
     * Using position as the view type keeps each page's holder, and its nested grid, from being
     * reused at another position.
     */
    override fun getItemViewType(position: Int) = position
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.apply {
            val page = collection[position]
            // A new inner adapter is built on every bind and replaces whatever adapter the nested
            // list already had.
            ServiceItemAdapter().apply {
                recyclerView.adapter = this
                collection = page.services
                // Going through this@ServicePageAdapter reads the outer listener at tap time, so
                // assigning it after binding still works.
                clickListener = {
                    this@ServicePageAdapter.clickListener(it)
                }
                // Fewer services than the default span: shrink the grid to the item count
                if (page.services.size < 3) {
                    // A layout manager that is not a GridLayoutManager, or a missing one, is left
                    // unchanged.
                    recyclerView.layoutManager?.let { layoutManager ->
                        if (layoutManager is GridLayoutManager) {
                            // For example, 2 services give 2 columns, and an empty page gives 1,
                            // because GridLayoutManager rejects a span count below 1.
                            layoutManager.spanCount = page.services.size.coerceAtLeast(1)
                        }
                    }
                } else {
                    (recyclerView.layoutManager as? GridLayoutManager)?.spanCount = 3
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder.from(parent, R.layout.item_service_page)

    class Holder(val binding: RecyclerListBinding2) : RecyclerView.ViewHolder(binding.root) {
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
}

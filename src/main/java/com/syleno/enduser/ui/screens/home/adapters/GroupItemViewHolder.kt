/*
 * Binds one group row by putting the group's data into the layout and reporting taps on the row's
 * parent view to the click callback, tagged GroupItemClick.CARD.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.MapUtils2
import app.databinding.FleetGroupItemBinding

class GroupItemViewHolder(itemView: View, val adapter: HomeVehicleSearchAdapter) : RecyclerView.ViewHolder(itemView) {
    /**
     * The binding attached to the view when it was inflated; if none is attached this is null and
     * bind does nothing.
     */
    private val binding: FleetGroupItemBinding? = DataBindingUtil.getBinding(itemView)

    fun bind(position: Int, item: HomeVehicleSearchViewItem.Group, clickListener: Function3<Int, Any, Enum<*>, Unit>, payload: RecyclerView.Adapter<*>?) {
        binding?.apply {
            val data = item.data
            group = data

            MapUtils2.setClickListener(groupParent) {
                clickListener.invoke(position, item, HomeVehicleSearchAdapter.GroupItemClick.CARD)
            }
        }
    }

}

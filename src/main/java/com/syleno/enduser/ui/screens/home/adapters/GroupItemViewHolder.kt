package com.syleno.enduser.ui.screens.home.adapters

import android.view.View
import androidx.recyclerview.widget.q1_2
import app.binding.holder.BindingViewHolder
import app.common.MapUtils2
import app.databinding.FleetGroupItemBinding

class GroupItemViewHolder(itemView: View, val adapter: HomeVehicleSearchAdapter) : BindingViewHolder<HomeVehicleSearchViewItem.Group>(itemView) {
    /**
     * Clicks are reported with GroupItemClick because the adapter casts the click enum to
     * GroupItemClick for Group items and would throw on any other enum.
     */
    override fun bind(position: Int, item: HomeVehicleSearchViewItem.Group, clickListener: Function3<Int, Any, Enum<*>, Unit>, payload: q1_2?) {
        (binding as FleetGroupItemBinding?)?.apply {
            val data = item.data
            group = data

            MapUtils2.setClickListener(groupParent) {
                clickListener.invoke(position, item, HomeVehicleSearchAdapter.GroupItemClick.CARD)
            }
        }
    }

}

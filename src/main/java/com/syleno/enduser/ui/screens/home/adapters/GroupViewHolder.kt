/*
 * Binds a group row by passing the group item's data to the generated binding.
 */
package com.syleno.enduser.ui.screens.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FleetGroupItemBinding

class GroupViewHolder(private val binding: FleetGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: HomeVehicleSearchViewItem.Group) {
        binding.setGroup(item.data)
    }
}

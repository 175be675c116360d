/*
 * Shows a mixed list of vehicle and group search results on top of BaseListAdapter. itemViewType
 * maps each item to VEHICLE or GROUP, and layoutViewType inflates the matching layout and holder.
 * getBindViewHolder then casts the item back to the same subtype. Holders report taps to
 * relayClickListener, which forwards them to one of two replaceable listener properties. The
 * nested diff callback decides which rows are the same entity and which must be rebound.
 */
package com.syleno.enduser.ui.screens.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FleetGroupItemBinding
import app.databinding.ImageTextItemBinding
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.mantelematics.R

class HomeVehicleSearchAdapter : BaseListAdapter() {
    /**
     * View-type codes shared by itemViewType and layoutViewType, so the two must stay in step.
     */
    val VEHICLE = 0
    val GROUP = 1

    /**
     * Both listeners default to no-ops, so taps are dropped until the screen assigns them.
     */
    var itemVehicleClickListener: (Int, HomeVehicleSearchViewItem.Fleet, VehicleItemClick) -> Unit = { _, _, _ -> }
    var itemGroupClickListener: (Int, HomeVehicleSearchViewItem.Group, GroupItemClick) -> Unit = { _, _, _ -> }

    /**
     * The holder was chosen from this same item's view type, so each cast matches its holder;
     * holders of other types are left unbound.
     */
    override fun getBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, item: Any?, clickListener: Function3<Int, Any, Enum<*>, Unit>) {
        if(holder is VehicleItemViewHolder) {
            holder.bind(i, item as HomeVehicleSearchViewItem.Fleet, clickListener, null)
        } else if(holder is GroupItemViewHolder) {
            holder.bind(i, item as HomeVehicleSearchViewItem.Group, clickListener, null)
        }
    }

    /**
     * Anything that is neither subtype, including null, falls back to the vehicle code.
     */
    override fun itemViewType(item: Any?): Int =
        when (item) {
            is HomeVehicleSearchViewItem.Fleet -> {
                VEHICLE
            }
            is HomeVehicleSearchViewItem.Group -> {
                GROUP
            }
            else -> VEHICLE
        }

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == VEHICLE) {
            val binding: ImageTextItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                R.layout.item_home_vehicle_search,
                    parent,
                    false
            )
            val view = binding.root
            return VehicleItemViewHolder(view, this)
        } else if(viewType == GROUP) {
            val binding: FleetGroupItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                R.layout.item_home_vehicle_group_search,
                    parent,
                    false
            )
            val view = binding.root
            return GroupItemViewHolder(view, this)
        }

        // Reached only for a viewType other than VEHICLE or GROUP, which also gets a vehicle row.
        val binding: ImageTextItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
            R.layout.item_home_vehicle_search,
                parent,
                false
        )
        val view = binding.root
        return VehicleItemViewHolder(view, this)
    }

    /**
     * The click enum must match the item: a Fleet item arriving with a GroupItemClick would fail
     * the cast. Items of any other type are ignored.
     */
    override fun relayClickListener(i: Int, item: Any, type: Enum<*>) {
        if(item is HomeVehicleSearchViewItem.Fleet) {
            itemVehicleClickListener.invoke(i, item, type as VehicleItemClick)
        } else if(item is HomeVehicleSearchViewItem.Group) {
            itemGroupClickListener.invoke(i, item, type as GroupItemClick)
        }
    }

    override fun getAdapterDiff(): HomeVehicleSearchAdapterDiffCallback {
        return adapterDiff
    }

    /**
     * One diff callback per adapter, returned by every getAdapterDiff call.
     */
    private val adapterDiff: HomeVehicleSearchAdapterDiffCallback = HomeVehicleSearchAdapterDiffCallback()

    class HomeVehicleSearchAdapterDiffCallback : AdapterDiffBase(Any::class) {
        // Decides whether a row can skip rebinding. For two Fleet items, every listed field must
        // match and both must be the same FleetUnit subtype. For example, the same vehicle with a
        // changed searchedText returns false, so the row is rebound. Mixed pairs always return
        // false.
        override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if(oldItem is HomeVehicleSearchViewItem.Fleet && newItem is HomeVehicleSearchViewItem.Fleet) {
                val isVehicleDescrComparable = oldItem.data.clientVehicleDescription == newItem.data.clientVehicleDescription
                val isVehicleTypeComparable = oldItem.data.vehicleDescription == newItem.data.vehicleDescription
                val isNoSignalComparable = oldItem.data.isNoSignal == newItem.data.isNoSignal
                val isIgnitionComparable = oldItem.data.ignition == newItem.data.ignition

                // True only when both are FleetList or both are Asset; a FleetList against an
                // Asset makes the rows differ.
                val isFleetUnitComparable = oldItem.data is FleetList && newItem.data is FleetList ||
                        oldItem.data is Asset && newItem.data is Asset

                return (isVehicleDescrComparable && isVehicleTypeComparable &&
                        isNoSignalComparable && isIgnitionComparable &&
                        oldItem.data.isNoSignal == newItem.data.isNoSignal &&
                        oldItem.data.is_private == newItem.data.is_private &&
                        oldItem.searchedText == newItem.searchedText &&
                        isFleetUnitComparable) && when {
                    // Registration is compared only for FleetList pairs; Asset pairs pass this
                    // step.
                    oldItem.data is FleetList && newItem.data is FleetList -> {
                        (oldItem.data.registration == newItem.data.registration)
                    }
                    else -> true
                }
            } else if(oldItem is HomeVehicleSearchViewItem.Group && newItem is HomeVehicleSearchViewItem.Group) {
                // Groups count as unchanged when name and unit count match; changes to other group
                // fields do not trigger a rebind.
                return  oldItem.data.fleetUnitsCount == newItem.data.fleetUnitsCount &&
                        oldItem.data.name == newItem.data.name
            }

            return false
        }

        // Rows are the same entity when Fleet ids or Group groupIds match; a Fleet and a Group are
        // never the same, even with equal ids.
        override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {

            return if(oldItem is HomeVehicleSearchViewItem.Fleet && newItem is HomeVehicleSearchViewItem.Fleet) {
                oldItem.data.id == newItem. data.id
            } else if(oldItem is HomeVehicleSearchViewItem.Group && newItem is HomeVehicleSearchViewItem.Group) {
                oldItem.data.groupId == newItem.data.groupId
            } else {
                false
            }
        }
    }

    /**
     * Click kinds sent with each tap; relayClickListener casts to the enum that matches the item's
     * type.
     */
    enum class VehicleItemClick {
        CARD
    }

    enum class GroupItemClick {
        CARD
    }

}

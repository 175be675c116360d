/*
 * Holds one fleet snapshot: the FleetList units, their FleetGroup groupings and an optional list
 * of Asset units, together with two counters derived from them. The counters are computed once at
 * construction, so they describe the lists as passed in and are not refreshed by later list edits.
 * Parceling writes each list as a size followed by its items, with the asset list preceded by a
 * presence flag, and createFromParcel reads them back in the same order before rebuilding through
 * the constructor.
 */
package com.syleno.enduser.data.fleet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.syleno.enduser.data.fleet.asset.Asset
import kotlinx.parcelize.parcelableCreator

@Keep
data class FleetVehicleModel(
    var fleetlist: MutableList<FleetList> = ArrayList(),
    val groups: MutableList<FleetGroup> = ArrayList(),
    val assets: MutableList<Asset>? = null) : Parcelable {

    /**
     * Counts fleet units whose ignition equals 2 that are neither private nor flagged no-signal;
     * as a body property it is left out of the data class equals, hashCode and toString.
     */
    var vehiclesIgnitionOnCount = fleetlist.count { it.ignition == 2 && !it.is_private && !it.isNoSignal }
    /**
     * Assets are counted on privacy and signal alone, with no ignition check; a null asset list
     * gives 0.
     */
    var assetsIgnitionOnCount = assets?.count { !it.is_private && !it.isNoSignal } ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(fleetlist.size)
        fleetlist.forEach {
            // Items are written without a type marker, so the reader must know each list's element
            // type.
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(parcel, flags)
        }

        // The 0/1 flag keeps a null asset list distinct from an empty one after a round trip.
        if (assets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assets.size)
            assets.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    companion object CREATOR: Parcelable.Creator<FleetVehicleModel> {

        /**
         * Mirrors writeToParcel's order: fleet size and items, group size and items, then the
         * asset flag and, if it is set, the asset size and items.
         */
        override fun createFromParcel(parcel: Parcel): FleetVehicleModel {

            val fleetCount = parcel.readInt()
            val fleet = mutableListOf<FleetList>()
            (0 until fleetCount).forEach {
                val item = parcelableCreator<FleetList>().createFromParcel(parcel)
                fleet.add(item)
            }
            val groupsCount = parcel.readInt()
            val groups = mutableListOf<FleetGroup>()
            (0 until groupsCount).forEach {
                val item = FleetGroup.CREATOR.createFromParcel(parcel)
                groups.add(item)
            }

            val hasAssets = parcel.readInt() != 0
            if (!hasAssets) {
                // Returning early keeps assets null rather than turning it into an empty list.
                return FleetVehicleModel(fleet, groups, null)
            }
            val assetsCount = parcel.readInt()
            val assets = mutableListOf<Asset>()
            (0 until assetsCount).forEach {
                val item = parcelableCreator<Asset>().createFromParcel(parcel)
                assets.add(item)
            }

            // The constructor recomputes both counters from the rebuilt lists, since the counters
            // are not parceled.
            return FleetVehicleModel(fleet, groups, assets)
        }

        override fun newArray(size: Int): Array<FleetVehicleModel?> {
            return arrayOfNulls(size)
        }

    }

}

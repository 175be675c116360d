/*
 * Holds a fleet group with its vehicles and assets, and writes it to and reads it back from an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order: a presence flag and the id, then name and description, then each list as a count followed
 * by its items.
 */
package com.syleno.enduser.data.fleet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.syleno.enduser.data.fleet.asset.Asset
import kotlinx.parcelize.parcelableCreator

@Keep
data class FleetGroup(
    var groupId: Int? = null,
    var name: String? = null,
    var description: String? = null,
    var vehicles: List<FleetList> = mutableListOf(),
    var assets: List<Asset> = mutableListOf()
) : Parcelable {
    /**
     * These counts are computed once from the lists given at construction, so reassigning vehicles
     * or assets later leaves them unchanged.
     */
    var fleetUnitsCount = vehicles.size + assets.size
    var vehicleIgnitionOnCount = vehicles.count { it.ignition == 2 && !it.is_private && !it.isNoSignal }
    /**
     * Unlike vehicles, assets are counted without any ignition check.
     */
    var assetsIgnitionOnCount = assets.count { !it.is_private && !it.isNoSignal}

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // A presence flag precedes the optional group id
        val id = groupId
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        writeString(description)
        writeInt(vehicles.size)
        vehicles.forEach { it.writeToParcel(parcel, flags) }
        writeInt(assets.size)
        assets.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<FleetGroup> {
        /**
         * Reads fields in the order writeToParcel wrote them. A leading 0 gives a null id with no
         * id int after it, while 1 means the next int is the id. Each list's count sets the size,
         * and MutableList calls its builder once per index, reading one item each time.
         */
        override fun createFromParcel(parcel: Parcel): FleetGroup = FleetGroup(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            MutableList(parcel.readInt()) {
                parcelableCreator<FleetList>().createFromParcel(parcel)
            },
            MutableList(parcel.readInt()) { parcelableCreator<Asset>().createFromParcel(parcel) },
        )

        override fun newArray(size: Int): Array<FleetGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FleetGroup> = Creator()
    }
}

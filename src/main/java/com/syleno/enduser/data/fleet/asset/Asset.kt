/*
 * Represents a tracked asset as a FleetUnit that adds an optional battery reading and picks its
 * marker color and icon from whether it has no signal. The primary constructor passes every value
 * to FleetUnit, with null in one slot. The secondary constructor then also sets
 * positionDescription and battery. Equality and hashing extend the superclass result with a fixed
 * set of fields. A custom Parceler writes the constructor values, the raw position description and
 * the battery in order, and create reads them back in that same order.
 */
package com.syleno.enduser.data.fleet.asset

import android.os.Parcel
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import app.common.toStringRef

@Parcelize
class Asset(
    override val id: Int?,
    override var latitude: String?,
    override var longitude: String?,
    override var ignition: Int?,
    eventTsSub: String?,
    override var bearing: Int?,
    override val vehicle_name: String?,
    override val clientVehicleDescription: String?,
    override val out_colour_code: String?,
    override val out_vehicle_type: Int?,
    override val outRobot: String?,
    override val terminal_event_type_id: Int,
    override val clock: Int?,
    override val is_private: Boolean
) : FleetUnit(id, latitude, longitude, ignition, eventTsSub, bearing, vehicle_name, null,
    clientVehicleDescription, out_colour_code, out_vehicle_type, outRobot, terminal_event_type_id, clock, is_private) {
    /**
     * Not a primary constructor property. It is set only by the secondary constructor, by the
     * Parceler's create, or by later assignment.
     */
    var battery: Battery? = null

    /**
     * Uses one hex color string when isNoSignal is true and another otherwise.
     */
    override fun calculateStateColor(): String = if (isNoSignal) "#666666" else "#6BA238"

    internal override fun getStateIcon(): Int = if (isNoSignal) R.drawable.ic_asset_tracker_nosignal else R.drawable.ic_asset_tracker

    /**
     * Rebuilds through the primary constructor only, passing eventTs into the eventTsSub slot, so
     * battery is not carried over to the copy.
     */
    internal override fun classCopy() = Asset(id, latitude, longitude, ignition, eventTs, bearing, vehicle_name, clientVehicleDescription,  out_colour_code, out_vehicle_type, outRobot, terminal_event_type_id, clock, is_private)

    /**
     * Runs the primary constructor first, then assigns the two values it cannot take.
     */
    constructor(id: Int?, latitude: String?, longitude: String?, ignition: Int?, eventTsSub: String?, bearing: Int?, vehicle_name: String?, clientVehicleDescription: String?, positionDescription: StringRef?, out_colour_code: String?, out_vehicle_type: Int?, outRobot: String?, terminal_event_type_id: Int, clock: Int?, is_private: Boolean, battery: Battery?) : this(id, latitude, longitude, ignition, eventTsSub, bearing, vehicle_name, clientVehicleDescription, out_colour_code, out_vehicle_type, outRobot, terminal_event_type_id, clock, is_private) {
        this.positionDescription = positionDescription
        this.battery = battery
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Asset) return false
        // The superclass comparison must pass before this class's own fields are checked.
        if (!super.equals(other)) return false

        if (id != other.id) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (ignition != other.ignition) return false
        if (bearing != other.bearing) return false
        if (vehicle_name != other.vehicle_name) return false
        if (clientVehicleDescription != other.clientVehicleDescription) return false
        if (clock != other.clock) return false
        if (is_private != other.is_private) return false
        // Battery is a data class, so this compares percentage and status.
        if (battery != other.battery) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the superclass hash and folds in each field with a multiply-by-31 step. Null
        // values count as 0, and an Int adds its own value; for example, id 5 adds 5 after the
        // multiply.
        var result = super.hashCode()
        result = 31 * result + (id ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (ignition ?: 0)
        result = 31 * result + (bearing ?: 0)
        result = 31 * result + (vehicle_name?.hashCode() ?: 0)
        result = 31 * result + (clientVehicleDescription?.hashCode() ?: 0)
        result = 31 * result + (clock ?: 0)
        result = 31 * result + is_private.hashCode()
        result = 31 * result + (battery?.hashCode() ?: 0)
        return result
    }

    // Custom parceling: position description and battery are stored after the constructor values.
    companion object : Parceler<Asset> {
        /**
         * Reads values in the same order that write stores them. A change of order or type on one
         * side must be matched on the other, or values land in the wrong parameters.
         */
        override fun create(parcel: Parcel) = Asset(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean).apply {
            // The description is stored as its raw string and rebuilt with toStringRef, and a null
            // string stays null.
            positionDescription = parcel.readString()?.toStringRef()
            battery = parcel.readValue(Battery::class.java.classLoader) as Battery?
        }

        override fun Asset.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
            parcel.writeValue(ignition)
            parcel.writeString(eventTs)
            parcel.writeValue(bearing)
            parcel.writeString(vehicle_name)
            parcel.writeString(clientVehicleDescription)
            parcel.writeString(out_colour_code)
            parcel.writeValue(out_vehicle_type)
            parcel.writeString(outRobot)
            parcel.writeInt(terminal_event_type_id)
            parcel.writeValue(clock)
            parcel.writeValue(is_private)
            // Only the raw string of the description is stored, so create must rebuild the
            // StringRef from it.
            parcel.writeString(positionDescription?.raw)
            parcel.writeValue(battery)
        }
    }
}

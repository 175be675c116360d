/*
 * Models one tracked fleet unit's last reported position, vehicle details and state, and is open
 * so subclasses can supply their own copy, colour and icon behaviour. Assigning eventTs recomputes
 * isNoSignal by parsing the timestamp, so both the secondary constructor and the parcel reader
 * route the timestamp through that setter. While is_private is set, reads of positionDescription
 * return a privacy string, and that masked value is what equals, hashCode and the parcel see. The
 * parcel layout lives in the companion's write and create, which must keep the same field order.
 */
package com.syleno.enduser.data.fleet

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.common.ErrorLogger
import app.common.ResourceStrings
import app.prefs.PreferencesHolder
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The primary constructor leaves eventTs null and isNoSignal false; use the secondary constructor
 * when a timestamp is known so the no-signal flag gets computed.
 */
@Keep
open class FleetUnit(
    open val id: Int? = null,
    open var latitude: String? = null,
    open var longitude: String? = null,
    open var ignition: Int? = null,
    open var bearing: Int? = null,
    open val vehicle_name: String? = "",
    open val vehicleDescription: String? = null,
    open val clientVehicleDescription: String? = null,
    open val out_colour_code: String? = null,
    open val out_vehicle_type: Int? = null,
    open val outRobot: String? = null,
    open val terminal_event_type_id: Int = 0,
    open val clock: Int? = null,
    open val is_private: Boolean = false) : Parcelable {


    /**
     * String of event timestamp
     */
    var eventTs: String? = null
            set(value) {
                field = value
                // Every assignment, including null, re-derives isNoSignal from the new value; a
                // null or empty value leaves the previous flag in place.
                this.setNoSignal(false)
            }

    /**
     * Written only by setNoSignal, so it reflects the age of eventTs when eventTs was last
     * assigned; a unit that ages past seven days keeps false until eventTs is set again.
     */
    var isNoSignal: Boolean = false
        private set
    var positionDescription: StringRef? = null
        get() {
            // The backing field keeps whatever was assigned even for private units; only reads are
            // masked, so the stored description never surfaces through this getter, equals,
            // hashCode or the parcel.
            if (is_private) {
                return ResourceStrings.fromResource(R.string.global_privacy_on, null)
            } else {
                return field
            }
        }

    constructor(id: Int?, latitude: String?, longitude: String?, ignition: Int?, eventTs: String?, bearing: Int?,
                vehicle_name: String?, vehicleDescription: String?, clientVehicleDescription: String?,
                out_colour_code: String?, out_vehicle_type: Int?, outRobot: String?, terminal_event_type_id: Int,
                clock: Int?, is_private: Boolean = false) : this(id,
            latitude, longitude, ignition, bearing, vehicle_name, vehicleDescription, clientVehicleDescription,
            out_colour_code, out_vehicle_type, outRobot, terminal_event_type_id, clock, is_private) {
        // Assigned after the primary constructor runs so the eventTs setter fires and computes
        // isNoSignal, since the primary constructor takes no timestamp.
        this.eventTs = eventTs
    }

    // Base implementation returns an empty unit
    internal open fun classCopy(): FleetUnit {
        return FleetUnit()
    }

    /**
     * Returns null when this instance is not an Asset, letting callers branch on the concrete kind
     * with a null check.
     */
    fun asAsset(): Asset? {
        return this as? Asset
    }

    fun asFleetList(): FleetList? {
        return this as? FleetList
    }

    /**
     * Compares every constructor value plus eventTs, isNoSignal and the raw text of
     * positionDescription; other may be any FleetUnit subclass, and fields declared only in
     * subclasses are not compared here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FleetUnit) return false

        if (id != other.id) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (ignition != other.ignition) return false
        if (bearing != other.bearing) return false
        if (vehicle_name != other.vehicle_name) return false
        if (vehicleDescription != other.vehicleDescription) return false
        if (clientVehicleDescription != other.clientVehicleDescription) return false
        if (out_colour_code != other.out_colour_code) return false
        if (out_vehicle_type != other.out_vehicle_type) return false
        if (outRobot != other.outRobot) return false
        if (terminal_event_type_id != other.terminal_event_type_id) return false
        if (clock != other.clock) return false
        if (is_private != other.is_private) return false
        if (eventTs != other.eventTs) return false
        // Compared through raw, so two distinct StringRef objects with the same raw text count as
        // equal.
        if (positionDescription?.raw != other.positionDescription?.raw) return false
        if (isNoSignal != other.isNoSignal) return false
        return true
    }

    /**
     * Hashes the same values as equals with the 31-multiplier pattern, so equal units get equal
     * hashes; nulls contribute 0, so a null id and an id of 0 hash alike.
     */
    override fun hashCode(): Int {
        val positionHash = positionDescription?.raw?.hashCode() ?: 0
        var result = id ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (ignition ?: 0)
        result = 31 * result + (bearing ?: 0)
        result = 31 * result + (vehicle_name?.hashCode() ?: 0)
        result = 31 * result + (vehicleDescription?.hashCode() ?: 0)
        result = 31 * result + (clientVehicleDescription?.hashCode() ?: 0)
        result = 31 * result + (out_colour_code?.hashCode() ?: 0)
        result = 31 * result + (out_vehicle_type ?: 0)
        result = 31 * result + (outRobot?.hashCode() ?: 0)
        result = 31 * result + terminal_event_type_id
        result = 31 * result + (clock ?: 0)
        result = 31 * result + is_private.hashCode()
        result = 31 * result + (eventTs?.hashCode() ?: 0)
        result = result * 31 + positionHash
        result = 31 * result + isNoSignal.hashCode()
        return result
    }

    /**
     * Set no signal if eventTs is older than 7 days
     */
    open fun setNoSignal(isNoSignal: Boolean) {
        // A null or empty timestamp skips the whole block, leaving isNoSignal unchanged.
        if (!eventTs.isNullOrEmpty()) {
            var noSignal = false
            try {
                eventTs?.let {
                    // Expects exactly year-month-day hour:minute:second, read in the device's
                    // default time zone; any other format throws, which is logged and leaves
                    // noSignal false.
                    val parse = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it)
                    parse?.let {
                        // The threshold is 86400 * 1000 * 7 = 604,800,000 ms, which still fits in
                        // an Int; a timestamp 8 days old gives true, while one 6 days old or in
                        // the future gives false.
                        noSignal = System.currentTimeMillis() - it.time > 86400 * 1000 * 7
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            // Also reached after a parse failure, so an unreadable timestamp clears an earlier
            // true flag.
            this.isNoSignal = noSignal
        }
    }

    /**
     * Picks the marker colour in priority order: grey for private units, then the named colour
     * from out_colour_code when the preference enables it, otherwise calculateStateColor; for
     * example, a non-private unit with a colour code but the preference off falls through to
     * calculateStateColor.
     */
    internal open fun getStateColor(ctx: Context): String {
        val colourCode = this.out_colour_code
        val isPrivate = this.is_private

        return if (isPrivate) {
            "#666666"
        } else if (PreferencesHolder.get(ctx).isChangeColor() && colourCode != null) {
            ColorCode.getColorByName(colourCode)
        } else {
            this.calculateStateColor()
        }
    }

    /**
     * The base fallback is grey; it is open so subclasses can supply a colour derived from their
     * own state.
     */
    internal open fun calculateStateColor(): String {
        return "#666666"
    }

    internal open fun getStateIcon(): Int {
        return R.drawable.ic_icon_error
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Delegates to the companion write so the layout is defined in one place alongside create.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(this, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FleetUnit> = object : Parcelable.Creator<FleetUnit> {
            override fun createFromParcel(parcel: Parcel): FleetUnit {
                return create(parcel)
            }

            override fun newArray(size: Int): Array<FleetUnit?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads fields in exactly the order write emits them; a change to one must be mirrored in
         * the other, or every later field shifts.
         */
        fun create(parcel: Parcel): FleetUnit {
            // readValue returns null when null was written, so the nullable Int fields survive the
            // round trip as null.
            val id = parcel.readValue(Int::class.java.classLoader) as Int?
            val latitude = parcel.readString()
            val longitude = parcel.readString()
            val ignition = parcel.readValue(Int::class.java.classLoader) as Int?
            val eventTs = parcel.readString()
            val bearing = parcel.readValue(Int::class.java.classLoader) as Int?
            val vehicleName = parcel.readString()
            val vehicleDescription = parcel.readString()
            val clientVehicleDescription = parcel.readString()
            val outColourCode = parcel.readString()
            val outVehicleType = parcel.readValue(Int::class.java.classLoader) as Int?
            val outRobot = parcel.readString()
            // Matches the plain writeInt used for the non-null terminal_event_type_id.
            val terminalEventTypeId = parcel.readInt()
            val clock = parcel.readValue(Int::class.java.classLoader) as Int?
            val isPrivate = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            // Uses the secondary constructor so eventTs goes through its setter and isNoSignal is
            // recomputed against the current time, since the flag itself is never parceled.
            val fleetUnit = FleetUnit(id,
                latitude, longitude, ignition, eventTs, bearing, vehicleName, vehicleDescription,
                clientVehicleDescription, outColourCode, outVehicleType, outRobot,
                terminalEventTypeId, clock, isPrivate)

            // A null raw value means no description was written, so the field stays null.
            parcel.readString()?.let { fleetUnit.positionDescription = ResourceStrings.fromRaw(it) }

            return fleetUnit
        }

        fun write(fleetUnit: FleetUnit, dest: Parcel, flags: Int) {
            dest.writeValue(fleetUnit.id)
            dest.writeString(fleetUnit.latitude)
            dest.writeString(fleetUnit.longitude)
            dest.writeValue(fleetUnit.ignition)
            dest.writeString(fleetUnit.eventTs)
            dest.writeValue(fleetUnit.bearing)
            dest.writeString(fleetUnit.vehicle_name)
            dest.writeString(fleetUnit.vehicleDescription)
            dest.writeString(fleetUnit.clientVehicleDescription)
            dest.writeString(fleetUnit.out_colour_code)
            dest.writeValue(fleetUnit.out_vehicle_type)
            dest.writeString(fleetUnit.outRobot)
            dest.writeInt(fleetUnit.terminal_event_type_id)
            dest.writeValue(fleetUnit.clock)
            dest.writeValue(fleetUnit.is_private)

            // Read through the getter, so a private unit writes the raw text of the privacy string
            // rather than its stored description.
            dest.writeString(fleetUnit.positionDescription?.raw)
        }
    }
}

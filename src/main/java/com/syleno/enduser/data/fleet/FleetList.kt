/*
 * Models one vehicle entry of a fleet list, adding odometer, registration and speed to the
 * FleetUnit base, plus mutable telemetry fields that are set after construction. The stored
 * ignition and idle-start timestamps become localised "time since" labels each time they are read.
 * The map icon, the state colour and the idle check all come from ignition value 2, the signal
 * state and an idle lookup on the event type. Equality and hashing cover every field. A
 * hand-written Parceler writes the constructor values first and then the body fields, and create
 * reads them back in exactly that order.
 */
package com.syleno.enduser.data.fleet

import android.os.Parcel
import androidx.annotation.Keep
import app.common.DateTimeZones
import app.common.ErrorLogger
import app.common.ResourceStrings
import app.datetime.DateFormats
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.vehicle.TaxiMeterState
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The constructor's eventTsSub goes only to FleetUnit; elsewhere the class reads it back through
 * the base's eventTs. Every field declared in the body is left out of the constructor, so any code
 * that builds an instance must assign those fields itself.
 */
@Keep
@Parcelize
class FleetList(
    override val id: Int?,
    override var latitude: String?,
    override var longitude: String?,
    override var ignition: Int?,
    eventTsSub: String?,
    override var bearing: Int?,
    override val vehicle_name: String?,
    override val vehicleDescription: String?,
    override val clientVehicleDescription: String?,
    override val out_colour_code: String?,
    override val out_vehicle_type: Int?,
    override val outRobot: String?,
    override val terminal_event_type_id: Int,
    override val clock: Int?,
    override val is_private: Boolean,
    val odometer: Long?,
    val registration: String?,
    val speed: Int?
) : FleetUnit(
    id,
    latitude,
    longitude,
    ignition,
    eventTsSub,
    bearing,
    vehicle_name,
    vehicleDescription,
    clientVehicleDescription,
    out_colour_code,
    out_vehicle_type,
    outRobot,
    terminal_event_type_id,
    clock,
    is_private
) {

    /**
     * Turns a timestamp string into a plural label for the elapsed time, counted in the largest
     * unit that is non-zero. Every branch also passes the original timestamp to the formatter, and
     * write later reads it back from there.
     */
    private fun getLastIgnitionOrIdleStartDuration(dateTime: String): StringRef {
        try {
            val time = ZonedDateTime.parse(dateTime, DateFormats.dateTimeOffsetShort)
            // Duration.between needs two LocalDateTime values, so the parsed instant is pinned to
            // UTC and its offset is dropped before the comparison.
            val utcTime = time.toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime()
            val duration = Duration.between(utcTime, DateTimeZones.GMT(LocalDateTime.now()))
            // Each count is truncated to whole units. For example, 1 day 23 hours gives days 1, 90
            // minutes gives hours 1, and 45 seconds gives seconds 45. A zero or negative duration,
            // such as a timestamp later than the computed now, falls through to the n/a label.
            return when {
                duration.toDays() > 365 -> {
                    // Above 365 days the count is taken from a calendar Period between the two
                    // date parts rather than from the Duration. A timestamp 400 days back
                    // therefore shows 1 year, and 800 days back shows 2.
                    ResourceStrings.formatPlural(R.plurals.global_years_full, dateTime,
                        Period.between(LocalDate.parse(dateTime, DateFormats.dateTimeOffsetShort), LocalDate.now()).years)
                }
                duration.toDays() > 0 -> ResourceStrings.formatPlural(R.plurals.global_days_full, dateTime, duration.toDays().toInt())
                duration.toHours() > 0 -> ResourceStrings.formatPlural(R.plurals.global_hours_full, dateTime, duration.toHours().toInt())
                duration.toMinutes() > 0 -> ResourceStrings.formatPlural(R.plurals.global_minutes_medium, dateTime, duration.toMinutes().toInt())
                duration.seconds > 0 -> ResourceStrings.formatPlural(R.plurals.global_seconds_medium, dateTime, duration.seconds.toInt())
                else -> ResourceStrings.formatString(R.string.global_static_na, dateTime)
            }
        } catch (e: Exception) {
            // Any failure, such as text that does not match dateTimeOffsetShort, is logged. It
            // then yields the n/a label, which still carries the timestamp.
            ErrorLogger.warn(e)
            return ResourceStrings.formatString(R.string.global_static_na, dateTime)
        }

    }

    /**
     * The field holds a StringRef around the raw timestamp, which create builds with stringRef.
     * The getter reformats it against the current clock on every read, so equals, hashCode,
     * toString and write all see a freshly computed label. A null field, or one whose string is
     * null, gives the n/a label with a null argument.
     */
    @Keep
    var last_ignition: StringRef? = null
        get() = field?.string?.let { getLastIgnitionOrIdleStartDuration(it) } ?: ResourceStrings.formatString(R.string.global_static_na, null)
    /**
     * Works the same way as last_ignition, but for the moment the vehicle started idling.
     */
    @Keep
    var idleStart: StringRef? = null
        get() = field?.string?.let { getLastIgnitionOrIdleStartDuration(it) } ?: ResourceStrings.formatString(R.string.global_static_na, null)
    @Keep
    var event_description: String? = null

    @Keep
    var input_state: Int? = null
    @Keep
    var input_state2: Int? = null

    @Keep
    var hide_trips: Boolean? = null // True -> Esconder; False -> Mostrar
    @Keep
    var temperature: String? = null
    @Keep
    var temp2: String? = null
    @Keep
    var temp3: String? = null
    @Keep
    var temp4: String? = null

    @Keep
    var clientDriverDescription: String? = null

    /**
     * This field is never null: its default is the empty string, and create maps a null string
     * from the parcel to "".
     */
    @Keep
    var battery_percentage: String = ""
    @Keep
    var power_on: Boolean? = null // todo: why is this nullable?
    @Keep
    var is_battery_percentage: Boolean = false
    @Keep
    var vext: String? = null
    @Keep
    var vgsm: String? = null

    @Keep
    var hasEsg: Boolean = false

    @Keep
    var taximeterState: TaxiMeterState? = null

    // /////////////// Map ///////////////////////

    override fun getStateIcon(): Int = when {
            // The branch order matters: no signal overrides everything else. Ignition 2 gives the
            // key-on icon only for units that are not private, so a private unit with ignition 2
            // still shows key-off.
            isNoSignal -> R.drawable.ic_no_signal_red
            ignition != null && ignition == 2 && !is_private -> R.drawable.ic_key_on
            else -> R.drawable.ic_key_off
        }

    /**
     * Only ignition 2 with a signal reaches the idle lookup, which picks one of two colours. A
     * null ignition, any other ignition value, or no signal gives the third colour. Unlike
     * getStateIcon, this method ignores is_private.
     */
    override fun calculateStateColor(): String {
        val isParked = ignition != null && ignition == 2 && !isNoSignal
        return if (isParked) {
            // isIdleState repeats this same condition, so changes here must be mirrored there to
            // keep the list and the map in agreement.
            val isIdle = DataHelper.getInstance().isFleetIdle(terminal_event_type_id)
            if (isIdle) "#FFBD4D" else "#6BA238"
        } else {
            "#666666"
        }
    }

    // /////////////// List ///////////////////////

    fun isIdleState(): Boolean =
        (ignition != null && ignition == 2) && !isNoSignal && DataHelper.getInstance().isFleetIdle(terminal_event_type_id)

    /**
     * Two entries are equal only if their classes match, the base comparison passes, and every
     * field below matches. last_ignition and idleStart go through their getters, so their raw
     * values are computed at the moment of the call rather than taken from the stored fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FleetList) return false
        // The base check comes first; fields shared with FleetUnit, such as id and latitude, are
        // then compared again here.
        if (!super.equals(other)) return false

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
        if (is_private != other.is_private) return false
        if (odometer != other.odometer) return false
        if (registration != other.registration) return false
        if (speed != other.speed) return false
        if (last_ignition?.raw != other.last_ignition?.raw) return false
        if (idleStart?.raw != other.idleStart?.raw) return false
        if (input_state != other.input_state) return false
        if (input_state2 != other.input_state2) return false
        if (event_description != other.event_description) return false
        if (clock != other.clock) return false
        if (clientDriverDescription != other.clientDriverDescription) return false
        if (temperature != other.temperature) return false
        if (temp2 != other.temp2) return false
        if (temp3 != other.temp3) return false
        if (temp4 != other.temp4) return false
        if (hide_trips != other.hide_trips) return false
        if (battery_percentage != other.battery_percentage) return false
        if (power_on != other.power_on) return false
        if (is_battery_percentage != other.is_battery_percentage) return false
        if (vext != other.vext) return false
        if (vgsm != other.vgsm) return false
        if (hasEsg != other.hasEsg) return false
        if (taximeterState != other.taximeterState) return false

        return true
    }

    /**
     * The field list mirrors equals, so that equal entries produce equal hashes; any field added
     * to one method must be added to the other. Nullable numbers contribute their value or 0, and
     * the rest contribute their hashCode or 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (id ?: 0)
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
        result = 31 * result + is_private.hashCode()
        result = 31 * result + (odometer?.hashCode() ?: 0)
        result = 31 * result + (registration?.hashCode() ?: 0)
        result = 31 * result + (speed ?: 0)
        // As in equals, this reads through the getter, so the elapsed-time label is rebuilt each
        // time hashCode runs.
        result = 31 * result + (last_ignition?.raw?.hashCode() ?: 0)
        result = 31 * result + (idleStart?.raw?.hashCode() ?: 0)
        result = 31 * result + (input_state ?: 0)
        result = 31 * result + (input_state2 ?: 0)
        result = 31 * result + (event_description?.hashCode() ?: 0)
        result = 31 * result + (clock ?: 0)
        result = 31 * result + (clientDriverDescription?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + (temp2?.hashCode() ?: 0)
        result = 31 * result + (temp3?.hashCode() ?: 0)
        result = 31 * result + (temp4?.hashCode() ?: 0)
        result = 31 * result + (hide_trips?.hashCode() ?: 0)
        result = 31 * result + battery_percentage.hashCode()
        result = 31 * result + (power_on?.hashCode() ?: 0)
        result = 31 * result + is_battery_percentage.hashCode()
        result = 31 * result + (vext?.hashCode() ?: 0)
        result = 31 * result + (vgsm?.hashCode() ?: 0)
        result = 31 * result + hasEsg.hashCode()
        result = 31 * result + (taximeterState?.hashCode() ?: 0)
        return result
    }

    /**
     * Reading last_ignition here runs the elapsed-time formatting. eventTs and idleStart are not
     * printed.
     */
    override fun toString(): String {
        return "FleetList(" +
            "id=$id, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "ignition=$ignition, " +
            "registration=$registration, " +
            "terminal_event_type_id=$terminal_event_type_id, " +
            "speed=$speed, " +
            "bearing=$bearing, " +
            "last_ignition=$last_ignition, " +
            "event_description=$event_description, " +
            "odometer=$odometer, " +
            "input_state=$input_state, " +
            "input_state2=$input_state2, " +
            "positionDescription=$positionDescription, " +
            "clock=$clock, " +
            "vehicle_name=$vehicle_name, " +
            "clientVehicleDescription=$clientVehicleDescription, " +
            "clientDriverDescription=$clientDriverDescription, " +
            "temperature=$temperature, " +
            "temp2=$temp2, " +
            "temp3=$temp3, " +
            "temp4=$temp4, " +
            "vehicleDescription=$vehicleDescription, " +
            "out_colour_code=$out_colour_code, " +
            "out_vehicle_type=$out_vehicle_type, " +
            "outRobot=$outRobot, " +
            "hide_trips=$hide_trips, " +
            "battery_percentage='$battery_percentage', " +
            "power_on=$power_on, " +
            "is_battery_percentage=$is_battery_percentage, " +
            "vext=$vext, " +
            "vgsm=$vgsm, " +
            "is_private=$is_private, " +
            "hasEsg=$hasEsg, " +
            "taximeterState=$taximeterState" +
            ")"
    }

    /**
     * Only the eighteen constructor values are copied, with the base's eventTs passed in as
     * eventTsSub. positionDescription and every body field, such as the labels, temperatures,
     * battery values and taximeterState, start at their defaults in the copy.
     */
    override fun classCopy(): FleetList = FleetList(
        id,
        latitude,
        longitude,
        ignition,
        eventTs,
        bearing,
        vehicle_name,
        vehicleDescription,
        clientVehicleDescription,
        out_colour_code,
        out_vehicle_type,
        outRobot,
        terminal_event_type_id,
        clock,
        is_private,
        odometer,
        registration,
        speed
    )

    /**
     * This companion replaces the code that Parcelize would generate. A Parcel is read by
     * position, so each value in write must have a matching read in create, at the same place and
     * of the same kind.
     */
    companion object : Parceler<FleetList> {

        // The first eighteen reads feed the constructor in parameter order, and the body fields
        // follow in write order. terminal_event_type_id pairs readInt with writeInt, and
        // is_private uses a non-null cast because write always stores a Boolean there.
        override fun create(parcel: Parcel): FleetList {
            return FleetList(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean,
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            ).also { fl ->
                fl.positionDescription = parcel.readString()?.let { ResourceStrings.stringRef(it) }
                // The timestamp text that write stored is wrapped back into a StringRef, and the
                // getter formats it again on the next read.
                fl.last_ignition = parcel.readString()?.let { ResourceStrings.stringRef(it) }
                fl.idleStart = parcel.readString()?.let { ResourceStrings.stringRef(it) }
                fl.clientDriverDescription = parcel.readString()
                fl.temperature = parcel.readString()
                fl.temp2 = parcel.readString()
                fl.temp3 = parcel.readString()
                fl.temp4 = parcel.readString()
                // Nullable Booleans use readValue with a nullable cast. is_battery_percentage and
                // hasEsg use non-null casts, because write always stores a value for them.
                fl.hide_trips = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                fl.event_description = parcel.readString()
                fl.input_state = parcel.readValue(Int::class.java.classLoader) as Int?
                fl.input_state2 = parcel.readValue(Int::class.java.classLoader) as Int?
                fl.battery_percentage = parcel.readString() ?: ""
                fl.power_on = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                fl.is_battery_percentage = parcel.readValue(Boolean::class.java.classLoader) as Boolean
                fl.vext = parcel.readString()
                fl.vgsm = parcel.readString()
                fl.hasEsg = parcel.readValue(Boolean::class.java.classLoader) as Boolean
                fl.taximeterState = parcel.readValue(TaxiMeterState::class.java.classLoader) as TaxiMeterState?
            }
        }

        // The eighteen constructor values are written in parameter order, with the base's eventTs
        // in the place of eventTsSub. The body fields come after them, and the flags argument is
        // not used.
        override fun FleetList.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
            parcel.writeValue(ignition)
            parcel.writeString(eventTs)
            parcel.writeValue(bearing)
            parcel.writeString(vehicle_name)
            parcel.writeString(vehicleDescription)
            parcel.writeString(clientVehicleDescription)
            parcel.writeString(out_colour_code)
            parcel.writeValue(out_vehicle_type)
            parcel.writeString(outRobot)
            parcel.writeInt(terminal_event_type_id)
            parcel.writeValue(clock)
            parcel.writeValue(is_private)
            parcel.writeValue(odometer)
            parcel.writeString(registration)
            parcel.writeValue(speed)
            // Label fields are written as their raw text so create can rebuild them with
            // stringRef. The elapsed-time getters return a label that carries the stored timestamp
            // as its first argument, so that is what is written for them.
            parcel.writeString(positionDescription?.raw)
            parcel.writeString(last_ignition?.args1 as String?)
            parcel.writeString(idleStart?.args1 as String?)
            parcel.writeString(clientDriverDescription)
            parcel.writeString(temperature)
            parcel.writeString(temp2)
            parcel.writeString(temp3)
            parcel.writeString(temp4)
            parcel.writeValue(hide_trips)
            parcel.writeString(event_description)
            parcel.writeValue(input_state)
            parcel.writeValue(input_state2)
            parcel.writeString(battery_percentage)
            parcel.writeValue(power_on)
            parcel.writeValue(is_battery_percentage)
            parcel.writeString(vext)
            parcel.writeString(vgsm)
            parcel.writeValue(hasEsg)
            parcel.writeValue(taximeterState)
        }
    }
}

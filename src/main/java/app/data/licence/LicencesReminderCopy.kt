package app.data.licence

import com.syleno.enduser.data.fleet.FleetList
import java.time.LocalDateTime

/**
 * A copy of the reminder state with the named fields replaced, as the Kotlin handlers write it;
 * LicencesReminder keeps its fields final.
 */
fun LicencesReminder.copy(
    vehicle: FleetList? = this.vehicle,
    expiryDate: LocalDateTime? = this.expiryDate,
    remindByEmail: Boolean? = this.remindByEmail,
    remindBySms: Boolean? = this.remindBySms,
): LicencesReminder = LicencesReminder(vehicle, expiryDate, remindByEmail, remindBySms)

package app.bookservice.tasks

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes
import java.time.LocalDate

/**
 * A copy of the booking form with the named fields replaced, as Kotlin callers write it
 * (state.copy(date = d)); BookAServiceVM keeps its fields final.
 */
fun BookAServiceVM.copy(
    vehicle: FleetList? = this.vehicle,
    typeOfService: ServiceTypeRes? = this.typeOfService,
    serviceCenter: ServiceCenterRes? = this.serviceCenter,
    notes: String? = this.notes,
    date: LocalDate? = this.date,
    name: String? = this.name,
    email: String? = this.email,
    phoneNumber: String? = this.phoneNumber,
    selectedCountry: Country? = this.selectedCountry,
): BookAServiceVM = BookAServiceVM(vehicle, typeOfService, serviceCenter, notes, date, name, email, phoneNumber, selectedCountry)

/**
 * A new booking form with only the named fields filled, as Kotlin callers write it
 * (BookAServiceVM(name = text)).
 */
fun BookAServiceVM(
    name: String? = null,
    email: String? = null,
    phoneNumber: String? = null,
    selectedCountry: Country? = null,
    vehicle: FleetList? = null,
    typeOfService: ServiceTypeRes? = null,
    serviceCenter: ServiceCenterRes? = null,
    notes: String? = null,
    date: LocalDate? = null,
): BookAServiceVM = BookAServiceVM(vehicle, typeOfService, serviceCenter, notes, date, name, email, phoneNumber, selectedCountry)

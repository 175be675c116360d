package app.testdrive

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.oem.DealerShipRes
import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes
import java.time.LocalDate
import java.time.LocalTime

/**
 * A new test-drive form with only the named fields filled, as Kotlin callers write it
 * (BookTestDriveVm(name = text)); the other fields are empty.
 */
fun BookTestDriveVm(
    name: String? = null,
    email: String? = null,
    phoneNumber: String? = null,
    selectedCountry: Country? = null,
    dealership: DealerShipRes? = null,
    model: DealershipVehicleRes? = null,
    date: LocalDate? = null,
    time: LocalTime? = null,
): BookTestDriveVm = BookTestDriveVm(dealership, model, date, time, name, email, phoneNumber, selectedCountry)

/**
 * A copy of the form with the named fields replaced; BookTestDriveVm keeps its fields final.
 */
fun BookTestDriveVm.copy(
    dealership: DealerShipRes? = this.dealership,
    model: DealershipVehicleRes? = this.model,
    date: LocalDate? = this.date,
    time: LocalTime? = this.time,
    name: String? = this.name,
    email: String? = this.email,
    phoneNumber: String? = this.phoneNumber,
    selectedCountry: Country? = this.selectedCountry,
): BookTestDriveVm = BookTestDriveVm(dealership, model, date, time, name, email, phoneNumber, selectedCountry)

/*
 * Holds the state of a book-a-service form as an immutable value: vehicle, service type, service
 * centre, notes, date, contact details and country. Changes are made by building a new instance
 * through copy$default, which takes each field from the source or from the argument according to a
 * bit mask. equals and hashCode cover every field, so observers can tell when the form really
 * changed. isValidEmail and isValidName check the contact fields before they are used.
 */
package app.bookservice.tasks;

import android.util.Patterns;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes;
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes;

import java.time.LocalDate;

import kotlin.text.StringsKt;

public final class BookAServiceVM {
    public final FleetList vehicle;
    public final ServiceTypeRes typeOfService;
    public final ServiceCenterRes serviceCenter;
    public final String notes;
    public final LocalDate date;
    public final String name;
    public final String email;
    public final String phoneNumber;
    public final Country selectedCountry;

    public BookAServiceVM(FleetList vehicle, ServiceTypeRes typeOfService, ServiceCenterRes serviceCenter, String notes, LocalDate date, String name, String email, String phoneNumber, Country selectedCountry) {
        this.vehicle = vehicle;
        this.typeOfService = typeOfService;
        this.serviceCenter = serviceCenter;
        this.notes = notes;
        this.date = date;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.selectedCountry = selectedCountry;
    }

    /**
     * Each set bit keeps the source's field and each clear bit takes the argument: bit 1 vehicle,
     * 2 type, 4 centre, 8 notes, 16 date, 32 name, 64 email, 128 phone, 256 country. For example,
     * mask 511 returns an equal copy of source, while mask 510 replaces only the vehicle with the
     * given argument.
     */
    public static BookAServiceVM copy$default(BookAServiceVM source, FleetList vehicle, ServiceTypeRes typeOfService, ServiceCenterRes serviceCenter, String notes, LocalDate date, String name, String email, String phoneNumber, Country selectedCountry, int mask) {
        FleetList newVehicle = (mask & 1) != 0 ? source.vehicle : vehicle;
        ServiceTypeRes newTypeOfService = (mask & 2) != 0 ? source.typeOfService : typeOfService;
        ServiceCenterRes newServiceCenter = (mask & 4) != 0 ? source.serviceCenter : serviceCenter;
        String newNotes = (mask & 8) != 0 ? source.notes : notes;
        LocalDate newDate = (mask & 16) != 0 ? source.date : date;
        String newName = (mask & 32) != 0 ? source.name : name;
        String newEmail = (mask & 64) != 0 ? source.email : email;
        String newPhoneNumber = (mask & 128) != 0 ? source.phoneNumber : phoneNumber;
        Country newSelectedCountry = (mask & 256) != 0 ? source.selectedCountry : selectedCountry;
        return new BookAServiceVM(newVehicle, newTypeOfService, newServiceCenter, newNotes, newDate, newName, newEmail, newPhoneNumber, newSelectedCountry);
    }

    /**
     * A null email is treated as empty, and the empty string fails before the Android email
     * pattern is consulted.
     */
    public final boolean isValidEmail() {
        CharSequence email;
        String value = this.email;
        if (value == null) {
            email = "";
        } else {
            email = value;
        }
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Needs a non-blank name of at least three characters. The length counts spaces, so "Al "
     * passes while "  " and "Jo" fail.
     */
    public final boolean isValidName() {
        String value = this.name;
        boolean blank = true;
        if (value != null && !StringsKt.isBlank(value)) {
            blank = false;
        }
        // blank is false only when name is non-null, so name.length() is never reached with a null
        // name.
        return !blank && this.name.length() >= 3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookAServiceVM)) {
            return false;
        }
        BookAServiceVM other = (BookAServiceVM) obj;
        FleetList fleetList = this.vehicle;
        // areEqual treats two nulls as equal and otherwise defers to the field's equals. Fields
        // are compared in declaration order, and the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(fleetList, other.vehicle)) {
            return false;
        }
        ServiceTypeRes serviceTypeRes = this.typeOfService;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(serviceTypeRes, other.typeOfService)) {
            return false;
        }
        ServiceCenterRes serviceCenterRes = this.serviceCenter;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(serviceCenterRes, other.serviceCenter)) {
            return false;
        }
        String notes = this.notes;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(notes, other.notes)) {
            return false;
        }
        LocalDate localDate = this.date;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(localDate, other.date)) {
            return false;
        }
        String name = this.name;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        String email = this.email;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        String phoneNumber = this.phoneNumber;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
            return false;
        }
        Country country = this.selectedCountry;
        Country otherCountry = other.selectedCountry;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(country, otherCountry)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int vehicleHash;
        FleetList fleetList = this.vehicle;
        if (fleetList == null) {
            vehicleHash = 0;
        } else {
            vehicleHash = fleetList.hashCode();
        }
        // Uses the 31-multiplier fold in field order, with null fields counting as 0. This matches
        // equals, so equal forms hash alike; for example, a form with every field null hashes to
        // 0.
        int result = vehicleHash * 31;
        ServiceTypeRes serviceTypeRes = this.typeOfService;
        // Left at 0 for a null country, which the final addition relies on.
        int countryHash = 0;
        int typeHash;
        if (serviceTypeRes == null) {
            typeHash = 0;
        } else {
            typeHash = serviceTypeRes.hashCode();
        }
        result = (result + typeHash) * 31;
        ServiceCenterRes serviceCenterRes = this.serviceCenter;
        int centerHash;
        if (serviceCenterRes == null) {
            centerHash = 0;
        } else {
            centerHash = serviceCenterRes.hashCode();
        }
        result = (result + centerHash) * 31;
        String notes = this.notes;
        int notesHash;
        if (notes == null) {
            notesHash = 0;
        } else {
            notesHash = notes.hashCode();
        }
        result = (result + notesHash) * 31;
        LocalDate localDate = this.date;
        int dateHash;
        if (localDate == null) {
            dateHash = 0;
        } else {
            dateHash = localDate.hashCode();
        }
        result = (result + dateHash) * 31;
        String name = this.name;
        int nameHash;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        result = (result + nameHash) * 31;
        String email = this.email;
        int emailHash;
        if (email == null) {
            emailHash = 0;
        } else {
            emailHash = email.hashCode();
        }
        result = (result + emailHash) * 31;
        String phoneNumber = this.phoneNumber;
        int phoneHash;
        if (phoneNumber == null) {
            phoneHash = 0;
        } else {
            phoneHash = phoneNumber.hashCode();
        }
        result = (result + phoneHash) * 31;
        Country country = this.selectedCountry;
        if (country != null) {
            countryHash = country.hashCode();
        }
        return result + countryHash;
    }

    public final String toString() {
        return "BookAServiceVM(vehicle=" + this.vehicle + ", typeOfService=" + this.typeOfService + ", serviceCenter=" + this.serviceCenter + ", notes=" + this.notes + ", date=" + this.date + ", name=" + this.name + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", selectedCountry=" + this.selectedCountry + ")";
    }

    /**
     * Builds a form with only notes, name, email and country set; the other fields are always
     * null. Bits 8, 32, 64 and 256 of mask drop the matching argument to null, so mask 8 gives a
     * form with null notes and the given name, email and country.
     */
    public BookAServiceVM(String notes, String name, String email, Country selectedCountry, int mask) {
        this(null, null, null, (mask & 8) != 0 ? null : notes, null, (mask & 32) != 0 ? null : name, (mask & 64) != 0 ? null : email, null, (mask & 256) != 0 ? null : selectedCountry);
    }
}

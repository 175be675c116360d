/*
 * Holds one immutable snapshot of the test-drive booking form: dealership, vehicle, date, time,
 * contact details and country. Changes are made by building a new instance, either directly or
 * through copy$default, which takes each field from the arguments or from the source according to
 * a bit mask. isNameValid and isEmailValid check the contact fields. equals and hashCode cover all
 * eight fields, so two snapshots with equal values are interchangeable.
 */
package app.testdrive;

import android.util.Patterns;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.network.apimodel.oem.DealerShipRes;
import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.text.StringsKt;

public final class BookTestDriveVm {
    public final DealerShipRes dealership;
    public final DealershipVehicleRes model;
    public final LocalDate date;
    public final LocalTime time;
    public final String name;
    public final String email;
    public final String phoneNumber;
    public final Country selectedCountry;

    public BookTestDriveVm(DealerShipRes dealership, DealershipVehicleRes model, LocalDate date, LocalTime time, String name, String email, String phoneNumber, Country selectedCountry) {
        this.dealership = dealership;
        this.model = model;
        this.date = date;
        this.time = time;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.selectedCountry = selectedCountry;
    }

    // Each set bit of mask keeps the source's value for that field instead of the argument.
    public static BookTestDriveVm copy$default(BookTestDriveVm source, DealerShipRes dealership, DealershipVehicleRes model, LocalDate date, LocalTime time, String name, String email, String phoneNumber, Country selectedCountry, int mask) {
        // Bits run 1, 2, 4 up to 128 in constructor order; for example mask 48 (16 + 32) keeps the
        // source's name and email and takes the other six fields from the arguments.
        DealerShipRes newDealership = (mask & 1) != 0 ? source.dealership : dealership;
        DealershipVehicleRes newModel = (mask & 2) != 0 ? source.model : model;
        LocalDate newDate = (mask & 4) != 0 ? source.date : date;
        LocalTime newTime = (mask & 8) != 0 ? source.time : time;
        String newName = (mask & 16) != 0 ? source.name : name;
        String newEmail = (mask & 32) != 0 ? source.email : email;
        String newPhoneNumber = (mask & 64) != 0 ? source.phoneNumber : phoneNumber;
        Country newSelectedCountry = (mask & 128) != 0 ? source.selectedCountry : selectedCountry;
        return new BookTestDriveVm(newDealership, newModel, newDate, newTime, newName, newEmail, newPhoneNumber, newSelectedCountry);
    }

    public final boolean isEmailValid() {
        String str = this.email;
        // A null email is treated as empty, so it fails validation instead of reaching the
        // matcher.
        if (str == null) {
            str = "";
        }
        return !str.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public final boolean isNameValid() {
        String str = this.name;
        // Length counts whitespace, so "Ann" and " Al" pass, while "Al" is too short and three
        // spaces fail the blank test.
        return str != null && !StringsKt.isBlank(str) && str.length() >= 3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookTestDriveVm)) {
            return false;
        }
        BookTestDriveVm other = (BookTestDriveVm) obj;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal.
        if (!Intrinsics.areEqual(this.dealership, other.dealership) || !Intrinsics.areEqual(this.model, other.model) || !Intrinsics.areEqual(this.date, other.date) || !Intrinsics.areEqual(this.time, other.time) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.email, other.email) || !Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) || !Intrinsics.areEqual(this.selectedCountry, other.selectedCountry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DealerShipRes dealerShipRes = this.dealership;
        // Null fields add 0 before each multiply by 31, so a snapshot with every field null hashes
        // to 0.
        int hash1 = (dealerShipRes == null ? 0 : dealerShipRes.hashCode()) * 31;
        DealershipVehicleRes dealershipVehicleRes = this.model;
        int hash2 = (hash1 + (dealershipVehicleRes == null ? 0 : dealershipVehicleRes.hashCode())) * 31;
        LocalDate localDate = this.date;
        int hash3 = (hash2 + (localDate == null ? 0 : localDate.hashCode())) * 31;
        LocalTime localTime = this.time;
        int hash4 = (hash3 + (localTime == null ? 0 : localTime.hashCode())) * 31;
        String nameValue = this.name;
        int hash5 = (hash4 + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        String emailValue = this.email;
        int hash6 = (hash5 + (emailValue == null ? 0 : emailValue.hashCode())) * 31;
        String phoneValue = this.phoneNumber;
        int hash7 = (hash6 + (phoneValue == null ? 0 : phoneValue.hashCode())) * 31;
        Country country = this.selectedCountry;
        return hash7 + (country != null ? country.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BookTestDriveVM(dealership=" + this.dealership + ", model=" + this.model + ", date=" + this.date + ", time=" + this.time + ", name=" + this.name + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", selectedCountry=" + this.selectedCountry + ")";
    }

    public BookTestDriveVm(String name, String email, Country selectedCountry, int mask) {
        // Here a set bit forces that field to null instead of keeping the argument: mask 16 gives
        // a null name whatever was passed, and dealership, model, date, time and phone number are
        // always null.
        this(null, null, null, null, (mask & 16) != 0 ? null : name, (mask & 32) != 0 ? null : email, null, (mask & 128) != 0 ? null : selectedCountry);
    }
}

/*
 * Immutable value holder that pairs a fleet vehicle with a licence expiry time and two
 * reminder-channel flags, any of which may be null. copy builds a new instance from an existing
 * reminder, using a bit mask to choose which fields come from that reminder and which come from
 * the arguments. equals and hashCode compare all four fields and treat null as a value of its own,
 * so two reminders with the same four fields behave as the same key in hashed collections.
 */
package app.data.licence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleno.enduser.data.fleet.FleetList;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class LicencesReminder {

  @Nullable
  public final FleetList vehicle;

  @Nullable
  public final LocalDateTime expiryDate;

  @Nullable
  public final Boolean remindByEmail;

  @Nullable
  public final Boolean remindBySms;

  public LicencesReminder(@Nullable final FleetList vehicle,
      @Nullable final LocalDateTime expiryDate,
      @Nullable final Boolean remindByEmail,
      @Nullable final Boolean remindBySms) {
    this.vehicle = vehicle;
    this.expiryDate = expiryDate;
    this.remindByEmail = remindByEmail;
    this.remindBySms = remindBySms;
  }

  // The expiry date is only carried over when its bit is set; otherwise it is cleared
  @NonNull
  public static LicencesReminder copy(final LicencesReminder reminder,
      @Nullable FleetList vehicle,
      @Nullable Boolean remindByEmail,
      @Nullable Boolean remindBySms, final int i) {
    // Bit 1 takes the vehicle from reminder, bit 2 the expiry date, bit 4 the email flag and bit 8
    // the SMS flag. For example, i = 13 (1+4+8) keeps the old vehicle and both flags and leaves
    // the expiry date null.
    if ((i & 1) != 0) {
      vehicle = reminder.vehicle;
    }
    LocalDateTime expiryDate = null;
    if ((i & 2) != 0) {
      expiryDate = reminder.expiryDate;
    }
    if ((i & 4) != 0) {
      remindByEmail = reminder.remindByEmail;
    }
    if ((i & 8) != 0) {
      remindBySms = reminder.remindBySms;
    }
    return new LicencesReminder(vehicle, expiryDate, remindByEmail, remindBySms);
  }

  @NonNull
  public String toString() {
    return "LicencesReminder(vehicle=" + this.vehicle + ", expiryDate=" + this.expiryDate + ", remindByEmail=" + this.remindByEmail + ", remindBySms=" + this.remindBySms + ")";
  }

  public int hashCode() {
    FleetList vehicle = this.vehicle;
    int smsHash = 0;
    int vehicleHash;
    if (vehicle == null) {
      vehicleHash = 0;
    } else {
      vehicleHash = vehicle.hashCode();
    }

    LocalDateTime expiryDate = this.expiryDate;
    int expiryHash;
    if (expiryDate == null) {
      expiryHash = 0;
    } else {
      expiryHash = expiryDate.hashCode();
    }

    Boolean flag = this.remindByEmail;
    int emailHash;
    if (flag == null) {
      emailHash = 0;
    } else {
      emailHash = flag.hashCode();
    }

    flag = this.remindBySms;
    if (flag != null) {
      smsHash = flag.hashCode();
    }

    // Fields are combined in declaration order with the usual multiplier of 31, and each null
    // field contributes 0. A reminder whose fields are all null therefore hashes to 0.
    return ((vehicleHash * 31 + expiryHash) * 31 + emailHash) * 31 + smsHash;
  }

  public boolean equals(@Nullable final Object other) {
    // The identity check returns true before any field is compared.
    if (this != other) {
      if (other instanceof LicencesReminder) {
        LicencesReminder reminder = (LicencesReminder) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, which keeps
        // this consistent with hashCode.
        if (Intrinsics.areEqual(this.vehicle, reminder.vehicle) && Intrinsics.areEqual(this.expiryDate, reminder.expiryDate) && Intrinsics.areEqual(this.remindByEmail, reminder.remindByEmail) && Intrinsics.areEqual(this.remindBySms, reminder.remindBySms)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}

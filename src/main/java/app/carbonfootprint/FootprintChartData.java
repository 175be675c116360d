/*
 * Holds one day's CO2 and fuel-used values as an immutable value with field-by-field equality,
 * hashing and a text form. equals and hashCode agree on every field: the two floats go through
 * Float.compare and floatToIntBits, and the day goes through its own equals and hashCode.
 */
package app.carbonfootprint;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class FootprintChartData {
   public final float co2;
   public final LocalDate day;
   public final float fuelUsed;

   public FootprintChartData(float co2, LocalDate day, float fuelUsed) {
      this.co2 = co2;
      this.day = day;
      this.fuelUsed = fuelUsed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FootprintChartData)) {
         return false;
      } else {
         FootprintChartData data = (FootprintChartData)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
         // floatToIntBits in hashCode.
         if (Float.compare(this.co2, data.co2) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.day, data.day)) {
            return false;
         } else {
            return Float.compare(this.fuelUsed, data.fuelUsed) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int co2Hash = Float.floatToIntBits(this.co2);
      // Throws NullPointerException when day is null.
      int dayHash = this.day.hashCode();
      int fuelUsedHash = Float.floatToIntBits(this.fuelUsed);
      // Combines the three hashes in field order with the multiplier 31; for example, float bits
      // 1, day hash 2 and float bits 3 give (1*31+2)*31+3 = 1026.
      return (co2Hash * 31 + dayHash) * 31 + fuelUsedHash;
   }

   @Override
   public final String toString() {
      return "ChartData(co2=" + this.co2 + ", day=" + this.day + ", fuelUsed=" + this.fuelUsed + ")";
   }
}

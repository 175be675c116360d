/*
 * Immutable pairing of a country with whether it is selected, compared by value on both fields.
 */
package app.country.select;

import com.syleno.enduser.data.country.Country;

public final class SelectCountry {
    public final boolean isSelected;
    public final Country country;


    public SelectCountry(Country country, boolean isSelected) {
        this.country = country;
        this.isSelected = isSelected;
    }

    /**
     * Two items match only when both the country and the flag match, so a selection change counts
     * as a different item.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectCountry)) {
            return false;
        } else {
            SelectCountry that = (SelectCountry)other;
            // Intrinsics.areEqual treats two null countries as equal and otherwise defers to
            // equals.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.country, that.country)) {
                return false;
            } else {
                return this.isSelected == that.isSelected;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.country.hashCode();
        boolean selected = this.isSelected;

        // For example, a country hash of 7 gives 7 * 31 + 1 = 218 when selected and 217 otherwise.
        return result * 31 + (selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SelectCountry(country=" + this.country + ", isSelected=" + this.isSelected + ")";
    }
}

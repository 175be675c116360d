/*
 * Pairs a fleet vehicle with whether it is selected. It compares and hashes by both values, so two
 * instances with the same vehicle and flag are equal.
 */
package app.fleet.ui2;

import com.syleno.enduser.data.fleet.FleetList;

import checks.Intrinsics;

public final class SelectedVehicle {
    public final FleetList vehicle;
    public final boolean selected;

    public SelectedVehicle(FleetList vehicle, boolean isSelected) {
        this.vehicle = vehicle;
        this.selected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedVehicle)) {
            return false;
        }
        SelectedVehicle selectedVehicle = (SelectedVehicle) obj;
        if (!Intrinsics.areEqual(this.vehicle, selectedVehicle.vehicle)) {
            return false;
        }
        return this.selected == selectedVehicle.selected;
    }

    @Override
    public int hashCode() {
        // Requires a non-null vehicle. Example: a vehicle hash of 10 and selected gives 10 * 31 +
        // 1 = 311.
        int hashCode = this.vehicle.hashCode() * 31;
        int selectedHash = this.selected ? 1 : 0;
        return hashCode + selectedHash;
    }

    public String toString() {
        return "SelectedVehicle(vehicle=" + this.vehicle + ", selected=" + this.selected + ")";
    }
}

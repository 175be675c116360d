/*
 * Immutable list row pairing a vehicle with its selected flag, compared and hashed by both fields.
 */
package velderex;

import com.syleno.enduser.data.fleet.FleetList;

import checks.Checks;

public final class VehicleVM {
    public final FleetList vehicle;
    public final boolean selected;

    public VehicleVM(FleetList vehicle, boolean selected) {
        Checks.checkParameterNotNull("vehicle", vehicle);
        this.vehicle = vehicle;
        this.selected = selected;
    }

    // Same vehicle with the given selection state.
    public static VehicleVM copy(VehicleVM item, boolean selected) {
        // Reads the vehicle from the given item, so only the flag changes; a null item throws
        // NullPointerException here.
        FleetList vehicle = item.vehicle;
        Checks.checkParameterNotNull("vehicle", vehicle);
        return new VehicleVM(vehicle, selected);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VehicleVM)) {
            return false;
        }
        VehicleVM that = (VehicleVM) o;
        if (!Checks.areEqual(this.vehicle, that.vehicle)) {
            return false;
        }
        return selected == that.selected;
    }

    @Override
    public final int hashCode() {
        // Vehicle hash times 31 plus the flag: a vehicle hashing to 7 gives 218 when selected and
        // 217 when not.
        return vehicle.hashCode() * 31 + (selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "VehicleVM(vehicle=" + vehicle + ", selected=" + selected + ")";
    }
}

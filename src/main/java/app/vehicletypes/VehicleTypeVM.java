/*
 * Pairs one vehicle type from the license API response with whether it is selected in the picker,
 * as an immutable value compared field by field.
 */
package app.vehicletypes;

import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeVM {

    public final LicenseVehicleTypesRes vehicleType;
    public final boolean selected;

    public VehicleTypeVM(LicenseVehicleTypesRes vehicleType, boolean selected) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        this.vehicleType = vehicleType;
        this.selected = selected;
    }

    /**
     * Builds a new object with the same vehicle type and the given flag, leaving the source
     * untouched. A copy with a different flag compares unequal to its source.
     */
    public static VehicleTypeVM copy(VehicleTypeVM source, boolean selected) {
        LicenseVehicleTypesRes vType = source.vehicleType;
        Intrinsics.checkNotNullParameter(vType, "vehicleType");
        return new VehicleTypeVM(vType, selected);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof VehicleTypeVM) ? false : !Intrinsics.areEqual(this.vehicleType, ((VehicleTypeVM) o).vehicleType) ? false : this.selected == ((VehicleTypeVM) o).selected;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the vehicle type hash with the flag. A type hashing to 10 gives 310 when
        // unselected and 311 when selected.
        return 31 * this.vehicleType.hashCode() + (this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "VehicleTypeVM(vehicleType=" + this.vehicleType + ", selected=" + this.selected + ")";
    }
}

package app.obrovan;

import com.syleno.enduser.data.obrovan.VehicleObroVanItem;

/**
 * Wraps one VehicleObroVanItem. Equality and hash delegate to the wrapped item.
 */
public final class VehicleItem extends ObroVanItem {
    public final VehicleObroVanItem vehicleObroVanItem;

    public VehicleItem(VehicleObroVanItem vehicleObroVanItem) {
        this.vehicleObroVanItem = vehicleObroVanItem;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VehicleItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.vehicleObroVanItem, ((VehicleItem) obj).vehicleObroVanItem);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Throws NullPointerException when vehicleObroVanItem is null.
        return this.vehicleObroVanItem.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Model(vehicleObroVanItem=" + this.vehicleObroVanItem + ')';
    }
}

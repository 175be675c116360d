/*
 * A list entry wrapping one vehicle's inhibit-status model. Equality and hash come entirely from
 * the wrapped model, so two items are equal exactly when their models are equal.
 */
package app.obbelor;

import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel;

public final class VehicleStatusItem extends InhibitListItem {
    public final GetInhibitStatusAllModel vehicleStatusModel;

    public VehicleStatusItem(GetInhibitStatusAllModel vehicleStatusModel) {
        this.vehicleStatusModel = vehicleStatusModel;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleStatusItem)) {
            return false;
        }
        // areEqual tolerates null and otherwise uses the model's own equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vehicleStatusModel, ((VehicleStatusItem) other).vehicleStatusModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null model throws NullPointerException here.
        return this.vehicleStatusModel.hashCode();
    }

    public final String toString() {
        return "Model(vehicleStatusModel=" + this.vehicleStatusModel + ")";
    }
}

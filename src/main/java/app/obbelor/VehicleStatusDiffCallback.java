/*
 * DiffUtil callback for a list that mixes vehicle rows and header rows. Vehicle rows are the same
 * item when their vehicle ids match. They are unchanged when ignition, registration, description
 * and status all match. Headers are the same and unchanged only when their titles match. A vehicle
 * row paired with a header, or any other type, always compares as different.
 */
package app.obbelor;

import androidx.recyclerview.widget.DiffUtil;

import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel;

public final class VehicleStatusDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        if ((obj instanceof VehicleStatusItem) && (obj2 instanceof VehicleStatusItem)) {
            GetInhibitStatusAllModel getInhibitStatusAllModel2 = ((VehicleStatusItem) obj).vehicleStatusModel;
            GetInhibitStatusAllModel getInhibitStatusAllModel = ((VehicleStatusItem) obj2).vehicleStatusModel;
            // Only these four fields are compared, so a change in any other model field counts as
            // unchanged and does not rebind the row.
            return kotlin.jvm.internal.Intrinsics.areEqual(getInhibitStatusAllModel2.getOut_ignition(), getInhibitStatusAllModel.getOut_ignition())
                    && kotlin.jvm.internal.Intrinsics.areEqual(getInhibitStatusAllModel2.getOutRegistration(), getInhibitStatusAllModel.getOutRegistration())
                    && kotlin.jvm.internal.Intrinsics.areEqual(getInhibitStatusAllModel2.getClientVehicleDesc(), getInhibitStatusAllModel.getClientVehicleDesc())
                    && kotlin.jvm.internal.Intrinsics.areEqual(getInhibitStatusAllModel2.getOutStatus(), getInhibitStatusAllModel.getOutStatus());
        } else if ((obj instanceof HeaderItem) && (obj2 instanceof HeaderItem) && (((HeaderItem) obj).title == ((HeaderItem) obj2).title)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        if ((obj instanceof VehicleStatusItem) && (obj2 instanceof VehicleStatusItem)) {
            // Identity ignores every other field. For example, two models with vehicle id 5 but
            // different statuses are the same item, and areContentsTheSame then reports the
            // change.
            return kotlin.jvm.internal.Intrinsics.areEqual(((VehicleStatusItem) obj).vehicleStatusModel.getOutVehicleId(), ((VehicleStatusItem) obj2).vehicleStatusModel.getOutVehicleId());
        } else if ((obj instanceof HeaderItem) && (obj2 instanceof HeaderItem) && (((HeaderItem) obj).title == ((HeaderItem) obj2).title)) {
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Tells DiffUtil how to match header and vehicle rows between two lists. Rows of different kinds
 * never match; vehicles are the same item when vehicle ids are equal, and headers when titles are
 * equal.
 */
package app.obrovan;

import androidx.recyclerview.widget.DiffUtil;

import com.syleno.enduser.data.obrovan.VehicleObroVanItem;

public final class VehicleObroVanDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted; vehicles must also have
     * equal vehicle info, so a vehicle with the same id but changed info is rebound in place
     * rather than removed and re-added.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        if (obj instanceof VehicleItem) {
            if (obj2 instanceof VehicleItem) {
                VehicleObroVanItem vehicleObroVanItem = ((VehicleItem) obj).vehicleObroVanItem;
                String vehicleId = vehicleObroVanItem.getVehicleId();
                VehicleObroVanItem vehicleObroVanItem2 = ((VehicleItem) obj2).vehicleObroVanItem;
                return kotlin.jvm.internal.Intrinsics.areEqual(vehicleId, vehicleObroVanItem2.getVehicleId()) && kotlin.jvm.internal.Intrinsics.areEqual(vehicleObroVanItem.getVehicleInfo(), vehicleObroVanItem2.getVehicleInfo());
            }
            return false;
        } else if (!(obj instanceof HeaderItem) || !(obj2 instanceof HeaderItem)) {
            return false;
        } else {
            HeaderItem headerItem = (HeaderItem) obj2;
            return ((HeaderItem) obj).title == headerItem.title;
        }
    }

    /**
     * Ids are compared with areEqual, so two vehicles whose ids are both null count as the same
     * item.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        if (obj instanceof VehicleItem) {
            if (obj2 instanceof VehicleItem) {
                return kotlin.jvm.internal.Intrinsics.areEqual(((VehicleItem) obj).vehicleObroVanItem.getVehicleId(), ((VehicleItem) obj2).vehicleObroVanItem.getVehicleId());
            }
            return false;
        } else if (!(obj instanceof HeaderItem) || !(obj2 instanceof HeaderItem)) {
            return false;
        } else {
            HeaderItem headerItem = (HeaderItem) obj2;
            return ((HeaderItem) obj).title == headerItem.title;
        }
    }
}

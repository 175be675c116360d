/*
 * Binds a filter chip panel to the fleet StateFlow from DataHelper, hiding the first chip when the
 * current fleet value has no asset list. Dirty bit 1 marks a flow change and invalidateAll() sets
 * bit 4. executeBindings() rereads and re-registers the flow under mask 7 before setting the
 * chip's visibility. The other views are passed to the superclass without any bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;


import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.data.fleet.FleetVehicleModel;
import com.syleno.mantelematics.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class VehicleChipsBinding extends FilterChipsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycleview_vehicle_list, 2);
        sparseIntArray.put(R.id.chips_container, 3);
        sparseIntArray.put(R.id.choice_telematics, 4);
    }

    public VehicleChipsBinding(View view) {
        this(null, view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private VehicleChipsBinding(Object bindingComponent, View view, Object[] objArr) {
        // Array indices follow the static table and the layout's bound views: 0 is the root, 1 the
        // first chip, 2 the list, 3 the chip group and 4 the telematics chip.
        super(bindingComponent, view, (ChipGroup) objArr[3], (Chip) objArr[1], (Chip) objArr[4], (ConstraintLayout) objArr[0], (RecyclerView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mFirstChip.setTag(null);
        this.mLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DataHelper dataHelper = this.mDataHelper;
        int i = 0;
        long j1 = j & 7;
        if (j1 != 0) {
            kotlinx.coroutines.flow.StateFlow fleetObserver;
            if (dataHelper != null) {
                fleetObserver = dataHelper.getFleetObserver();
            } else {
                fleetObserver = null;
            }
            // Slot 0 must match the i == 0 branch in onFieldChange().
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, fleetObserver);
            FleetVehicleModel value = fleetObserver != null ? (FleetVehicleModel) fleetObserver.getValue() : null;
            // Only a null asset list counts as missing: any non-null result from getAssets() keeps
            // the chip visible.
            boolean z2 = (value != null ? value.getAssets() : null) == null;
            if (j1 != 0) {
                if (z2) {
                    j |= 16;
                }
                else {
                    j |= 8;
                }
            }
            // The first chip hides when there are no assets and otherwise stays
            // visible (0).
            if (z2) {
                i = View.GONE;
            }
        }
        // Example: with the flow holding a fleet whose assets are null, i is View.GONE (8) and the
        // chip hides. When assets arrive, onFieldChange(0, 0) sets bit 1, and the next pass sets
        // visibility back to 0.
        if ((7 & j) != 0) {
            this.mFirstChip.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 4 matches mask 7, so a full pass re-registers the flow and recomputes the
            // visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        return false;
    }
}

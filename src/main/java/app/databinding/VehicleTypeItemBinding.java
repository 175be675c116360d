/*
 * Binds a VehicleTypeVM to one option row, showing the vehicle type's description and checking the
 * radio button when the item is selected. setVariable stores the model, sets dirty bit 1,
 * announces property 11 and requests a rebind. invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock, and if any bit in mask 3 is set, it reads the model and writes
 * both views. The constructor maps the views, clears their tags, registers on the root and
 * invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.vehicletypes.VehicleTypeVM;
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes;
import com.syleno.mantelematics.R;

public final class VehicleTypeItemBinding extends RadioOptionBinding3 {

    public long pendingFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full invalidation rewrites both views even if the
            // model is unchanged.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The cast throws ClassCastException for any other type; null passes and later binds an
        // empty, unchecked row.
        this.viewModelHolder = ((VehicleTypeVM) variable);
        synchronized (this) {
            // OR keeps any bits already pending, so a queued full invalidation is not dropped.
            pendingFlags |= 1;
        }
        // Property id 11 is announced so observers of this binding's variable are notified of the
        // new model.
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = VehicleTypeItemBinding.this.pendingFlags;
            VehicleTypeItemBinding.this.pendingFlags = 0;
        }
        VehicleTypeVM viewModelHolder = this.viewModelHolder;
        boolean viewModelHolderSelected0 = false;
        java.lang.String javaLangStringViewModelHolderVehicleTypeDescription = null;
        // Example: after setVariable alone, the flags are 1 and 1 & 3 = 1, so the views update; a
        // value of 0 skips all view writes.
        long viewModelHolderVehicleTypeLong00000 = pendingFlags & 3L;
        if (viewModelHolderVehicleTypeLong00000 != 0) {
            LicenseVehicleTypesRes viewModelHolderVehicleType;
            boolean viewModelHolderSelected;
            // A null model falls back to no vehicle type and not selected.
            if (viewModelHolder != null) {
                viewModelHolderVehicleType = viewModelHolder.vehicleType;
                viewModelHolderSelected = viewModelHolder.selected;
            }
            else {
                viewModelHolderVehicleType = null;
                viewModelHolderSelected = false;
            }
            // The description stays null when the type is missing, which clears the text.
            if (viewModelHolderVehicleType != null) {
                javaLangStringViewModelHolderVehicleTypeDescription = viewModelHolderVehicleType.getDescription();
            }
            if (viewModelHolderSelected) {
                viewModelHolderSelected0 = true;
            }
        }
        if (viewModelHolderVehicleTypeLong00000 != 0) {
            BindingAdapters.setText(descriptionText, javaLangStringViewModelHolderVehicleTypeDescription);
            BindingAdapters.setChecked(radioButton, viewModelHolderSelected0);
        }
    }
    public VehicleTypeItemBinding(View root) {
        // Four slots: slot 3 is mapped by id but not passed on, while slots 0 to 2 are the root,
        // descriptionText and radioButton, whose tags are cleared below.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdToIndex));
    }

    private VehicleTypeItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[1], (RadioButton) bindings[2]);
        descriptionText.setTag(null);
        radioButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.syleno.mantelematics.R.id.item_vehicle_main_content,3);
    }
}

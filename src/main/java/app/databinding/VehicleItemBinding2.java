/*
 * Binds a vehicle list item to its title text and radio button. The layout has no expressions, so
 * a pass only clears the flags that invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Item of vehicle list
 */
public final class VehicleItemBinding2 extends VehicleItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 3; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_vehicle_main_content, 1);
        sViewsWithIds.put(R.id.item_vehicle, 2);
        sViewsWithIds.put(R.id.item_vehicle_rb, 3);
    }

    public VehicleItemBinding2(View root) {
        // Uses four slots, numbered 0 to 3.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private VehicleItemBinding2(View root, Object[] bindings) {
        // Slot 2 becomes the title and slot 3 the radio button, in the superclass parameter order.
        super(null, root, (AppCompatTextView) bindings[2], (RadioButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag set here, and executeBindings() clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns true for any variable without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binding for a row layout with two images and two texts that binds no data. The constructor maps
 * six slots, passes five of them to the superclass in its own parameter order, clears the root
 * wrapper's tag, registers on the root and invalidates. The dirty flag is set by invalidateAll and
 * cleared by executeBindings, both under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class VehicleDetailsBinding2 extends ImageTextItemBinding {

    /**
     * -1 marks the binding as pending before any pass.
     */
    public long pendingFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Accepts any variable without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; nothing is written to views.
        synchronized (this) {
            pendingFlags = 0;
        }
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
    public static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.syleno.mantelematics.R.id.img_key,1);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.vehicle_details_wrapper,2);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.txt_registration,3);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.txt_description,4);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.img_privacy,5);
    }
    public VehicleDetailsBinding2(View root) {
        // Six slots: slot 0 is the root, and slots 1 to 5 come from viewIdToIndex.
        this(root, ViewDataBinding.mapBindings(root, 6, null, viewIdToIndex));
    }

    private VehicleDetailsBinding2(View root, Object[] bindings) {
        // Slot order and argument order differ: img_key (1), img_privacy (5), root (0),
        // txt_description (4), then txt_registration (3); vehicle_details_wrapper in slot 2 is not
        // passed.
        super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // rowItemWrapper is slot 0, the root, so this clears the root's tag.
        rowItemWrapper.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding for a row with a radio selection button.
 */
public final class RadioSelectionBinding extends RadioButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The radio button is slot 1. Slot 0 is the outer ConstraintLayout.
        sViewsWithIds.put(R.id.radio_selection, 1);
    }

    public RadioSelectionBinding(View root) {
        // Size 2 covers the outer layout and the radio button. No includes are passed.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private RadioSelectionBinding(View root, Object[] bindings) {
        // Only the radio button reaches the base. The outer layout just has its tag cleared.
        super(null, root, (AppCompatRadioButton) bindings[1]);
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
            // Read under the same lock that invalidateAll() and executeBindings() use, so a concurrent clear is never half
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns true for any variable, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the registration layout to its three images, two texts and root container. The layout has
 * no expressions, so a pass only clears the dirty flags and this class never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * A plain registration module
 */
public final class RegistrationBinding2 extends ImageRowBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids; slot 0 is the root container.
        sViewsWithIds.put(R.id.img_key, 1);
        sViewsWithIds.put(R.id.img_check, 2);
        sViewsWithIds.put(R.id.img_privacy, 3);
        sViewsWithIds.put(R.id.layout_txt, 4);
        sViewsWithIds.put(R.id.txt_registration, 5);
        sViewsWithIds.put(R.id.txt_name_desc, 6);
    }

    public RegistrationBinding2(View root) {
        // Uses seven slots, numbered 0 to 6.
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private RegistrationBinding2(View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 2 (img_check)
        // comes before slot 1 (img_key), and slot 6 (txt_name_desc) comes before slot 5
        // (txt_registration). Swapping them would give the fields the wrong views.
        super(null, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        this.contentLayout.setTag(null);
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
        // Returns true for any variable, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a pass does, and it ends the pending state set by
        // invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding for the give us feedback layout, which hosts a navigation container.
 */
public final class GiveUsFeedbackBinding2 extends ContainerBinding2 {

    /**
     * Maps the nav container id to slot 1 of the bindings array. Slot 0 is passed to the base as
     * the container.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings() reports pending work before the first clear.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navGiveUsFeedback, 1);
    }

    public GiveUsFeedbackBinding2(View root) {
        // Size 2 covers slot 0 and the one mapped id. No includes are passed.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private GiveUsFeedbackBinding2(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0]);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding uses, so any nonzero value means pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every flag. This layout has no bound values, so no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps a root ConstraintLayout, a toolbar and a fragment container, and keeps the first two in the
 * superclass. It tags itself on the root and calls invalidateAll() to queue its first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syleno.mantelematics.R;

/**
 * Toolbar plus fragment container with no bound variables, so executeBindings() only clears the dirty flags.
 */
public final class ToolbarContainerBinding2 extends ToolbarContainerBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_book_a_service, 2);
    }

    public ToolbarContainerBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private ToolbarContainerBinding2(View view, Object[] objArr) {
        super(null, view, (ConstraintLayout) objArr[0], (Toolbar) objArr[1]);
        this.mDirtyFlags = -1L;

        // The fragment container is mapped, but it is held only in this local and not in a field.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objArr[2];
        this.constraintLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() report true until the next
            // executeBindings() resets the flags to zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Returns true for every call while storing nothing, so each variable is reported as accepted.
     */
    @Override
    public final boolean setVariable(Object obj) {
        return true;
    }
}

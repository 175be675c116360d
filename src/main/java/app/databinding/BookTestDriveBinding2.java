/*
 * Binds a layout with a ConstraintLayout root, a toolbar and a test-drive container, with no
 * variables and no observed data, so a binding pass only clears the dirty flag. mapBindings fills
 * three slots through VIEW_ID_MAP: 0 the root, 1 the toolbar and 2 the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class BookTestDriveBinding2 extends ToolbarContainerBinding3 {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.container_book_test_drive, 2);
        VIEW_ID_MAP = sparseIntArray;
    }

    public BookTestDriveBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, VIEW_ID_MAP));
    }

    private BookTestDriveBinding2(View view, Object[] objArr) {

        // Slot 2, the container, is located but not kept; only the root and the toolbar reach the
        // superclass.
        super(null, view, (ConstraintLayout) objArr[0], (Toolbar) objArr[1]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 keeps hasPendingBindings() true until the next executeBindings() clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

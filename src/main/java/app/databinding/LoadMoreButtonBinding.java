/*
 * Binds a layout whose only mapped view besides the root is the load more button. The layout has
 * no expressions, so a pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding for the layout holding the load more button.
 */
public final class LoadMoreButtonBinding extends ActionButtonBinding2 {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button takes slot 1; slot 0 is the root LinearLayoutCompat.
        sViewsWithIds.put(R.id.vLoadMore, 1);
    }

    public LoadMoreButtonBinding(View root) {
        // Uses two slots: the root and the button.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private LoadMoreButtonBinding(View root, Object[] bindings) {
        // Only the button is handed to the superclass; the root is reached only through the array.
        super(null, root, (AppCompatButton) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
        // No view is written here. Clearing the flags is what makes hasPendingBindings() return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binding for a layout that holds one RecyclerView and no bound data. The constructor maps two
 * slots, clears the root tag, registers on the root and invalidates. executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class ServicePageBinding extends RecyclerListBinding2 {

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
        // Returns true for any value without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views depend on data here, so a pass just resets the flag.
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
        viewIdToIndex.put(com.syleno.mantelematics.R.id.service_page_rv_services,1);
    }
    public ServicePageBinding(View root) {
        // Two slots: slot 0 is the root ConstraintLayout, and slot 1 is the list found through
        // viewIdToIndex.
        this(root, ViewDataBinding.mapBindings(root, 2, null, viewIdToIndex));
    }

    private ServicePageBinding(View root, Object[] bindings) {
        // Only the RecyclerView goes to the superclass; the root is cast on the next line just to
        // clear its tag.
        super(null, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}

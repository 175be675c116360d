/*
 * Concrete binding for a screen with a list, header, text view and toolbar that has no binding
 * expressions. The constructor maps the views by id into an array and hands them to
 * RecyclerScreenBinding. The dirty-flag methods only track whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class AlertsScreenBindingImpl extends RecyclerScreenBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0, read as the root
     * ConstraintLayout, has no id entry.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.list_alerts, 1);
        sparseIntArray.put(R.id.header, 2);
        sparseIntArray.put(R.id.textView, 3);
        sparseIntArray.put(R.id.toolbar, 4);
    }

    public long dirtyFlags = -1L;

    public AlertsScreenBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private AlertsScreenBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3], (Toolbar) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so a pass only clears the flag that hasPendingBindings() reads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and setting it makes hasPendingBindings() report pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    /**
     * Reports every variable as accepted but stores none of them.
     */
    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }
}

/*
 * Binding for a licenses layout with a recycler view and a button but no binding expressions.
 * Apart from passing its views to ButtonListBinding, it only tracks whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

public final class LicensesListBinding extends ButtonListBinding {

    /**
     * Slot 0 is the NestedScrollView root and these ids fill slots 1 and 2, so mapBindings is
     * asked for three slots.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new android.util.SparseIntArray();
        VIEW_INDEXES.put(R.id.licren_licenses_rv_list, 1);
        VIEW_INDEXES.put(R.id.licren_licenses_btn_vehicle, 2);
    }

    /**
     * Starts with every bit set and is narrowed to 2 by invalidateAll in the constructor.
     * executeBindings only resets it to 0, because no view depends on data.
     */
    public long pendingFlags = -1L;

    public LicensesListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, VIEW_INDEXES));
    }

    private LicensesListBinding(View root, Object[] bindings) {
        super(null, root
                , (MaterialButton) bindings[2]
                , (RecyclerView) bindings[1]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                return pendingFlags != 0;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields or variables here, so both methods return false for every
     * input.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}

/*
 * Binding for a dialog layout with no bound data. Because nothing is bound, the dirty flag only
 * records whether the first binding pass has run. invalidateAll sets it and requests a rebind, and
 * executeBindings just clears it. The constructor maps four slots, clears the root tag, registers
 * itself on the root and then invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AutoLoginDialogBinding extends CheckBoxTextBinding {

    /**
     * Starts at -1, so the binding counts as pending until executeBindings runs once.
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
        // Returns true for any argument and stores nothing, so a variable set on this binding has
        // no effect on the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; there are no values to write into views.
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
        viewIdToIndex.put(com.syleno.mantelematics.R.id.tv_message,1);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.auto_login_check,2);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.btn_positive,3);
    }
    public AutoLoginDialogBinding(View root) {
        // Four slots: slot 0 is the root ConstraintLayout with no id entry, and slots 1 to 3 are
        // looked up by id; slot 1 is mapped but not passed to the superclass.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdToIndex));
    }

    private AutoLoginDialogBinding(View root, Object[] bindings) {
        super(null, root, (MaterialCheckBox) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}

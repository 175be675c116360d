/*
 * Binds a selection dialog layout, a root LinearLayoutCompat with a title and a selection list,
 * passed to RecyclerListBinding. The layout has no variables, so the overrides only track a dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class SelectionDialogBinding extends RecyclerListBinding {
    /**
     * Title in slot 1, list in slot 2; slot 0 is the root, so mapBindings needs 3 slots.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.dialog_title, 1);
        VIEW_ID_MAP.put(R.id.selection_list, 2);
    }


    public long dirtyFlags = -1L;

    public SelectionDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, VIEW_ID_MAP));
    }


    private SelectionDialogBinding(View view, Object[] bindings) {
        // Argument order is title, root, list, not slot order.
        super(null, view,
                (AppCompatTextView) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (RecyclerView) bindings[2]);
        // The plain view tag and the keyed R.id.dataBinding tag are separate, so clearing this one
        // does not undo the registration that follows.
        this.listContainer.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind() then runs outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

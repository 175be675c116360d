package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class RegistrationListBinding extends SearchListBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it; the
     * constructor's invalidateAll() call then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.search_registration, 1);
        viewIdMap.put(R.id.recycleview_registration_list, 2);
    }

    public RegistrationListBinding(final View root) {
        // The count 3 must cover slots 0 to 2, which the private constructor casts; adding a view
        // id needs a larger count.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, viewIdMap));
    }

    // Views mapped from the layout: [0] root container, [1] search field, [2] list
    private RegistrationListBinding(final View root, final Object[] bindings) {
        super((Object) null, root, (LinearLayoutCompat) bindings[0],
                (RecyclerView) bindings[2],
                (AppCompatEditText) bindings[1]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every read and write of dirtyFlags locks on this binding, so new accesses should take
        // the same lock.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() is called after the lock is released, so the monitor is not held while it runs.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(final Object variable) {
        final boolean variableSet = true;
        return variableSet;
    }
}

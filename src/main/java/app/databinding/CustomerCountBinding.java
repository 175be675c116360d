/*
 * Wraps an inflated layout whose views are only looked up, never updated. The constructor fills a
 * six-slot array from the root, passes the container and count text to the parent binding, clears
 * the root container's tag and registers itself on the root. There are no variables or observed
 * fields, so the dirty flag only records whether the single pass requested by invalidateAll has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import ct.uicomponents.views.image.CTImageView;

public final class CustomerCountBinding extends LinearTextBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public CustomerCountBinding(final View root) {
        // The array has six slots, and viewsWithIds fills slots 2 to 5 by view id; for example,
        // R.id.iv_logo lands in slot 2 and R.id.customer_container in slot 3.
        this(null, root, ViewDataBinding.mapBindings(root, 6, null, CustomerCountBinding.viewsWithIds));
    }

    CustomerCountBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[4]);
        dirtyFlags = -1L;
        final AppCompatImageView logo = (AppCompatImageView) bindings[2];
        final AppCompatTextView subSubs = (AppCompatTextView) bindings[5];
        final Object o = bindings[1];
        // Slot 1 may be empty in the array, so it is cast only when present.
        if (o != null) {
            final CTImageView image = (CTImageView) o;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 set above with 1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final Object o) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        CustomerCountBinding.viewsWithIds.put(R.id.iv_logo, 2);
        CustomerCountBinding.viewsWithIds.put(R.id.customer_container, 3);
        CustomerCountBinding.viewsWithIds.put(R.id.txt_no_of_customers, 4);
        CustomerCountBinding.viewsWithIds.put(R.id.txt_sub_subs, 5);
    }
}

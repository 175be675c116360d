/*
 * Binds a card holding one icon, found by id, inside a constraint layout root. The item variable
 * is cast but never stored, so each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.service.ServiceItem;
import com.syleno.mantelematics.R;

public final class ServiceItemBinding extends AbstractIconCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The icon takes slot 1 and the root slot 0, so two slots are mapped.
        sparseIntArray.put(R.id.ivIcon, 1);
    }

    public ServiceItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, null, sViewsWithIds));
    }

    private ServiceItemBinding(View view, Object[] objArr) {
        // The root goes to the parent as container, and its tag is then cleared through that
        // field.
        super(null, view, (AppCompatImageView) objArr[1], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit used; executeBindings clears it without binding anything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(Object obj) {
        // Any variable is cast to ServiceItem and then dropped; an object of another type throws
        // ClassCastException.
        ServiceItem item = (ServiceItem) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}

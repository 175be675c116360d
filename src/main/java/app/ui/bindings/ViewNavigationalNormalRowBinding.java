package app.ui.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Data binding of view_navigational_normal_row, the navigational row (NavigationalRowBinding is its view binding). The layout binds no expressions; ct.uicomponents' DataBinderMapperImpl makes it
 * for a root tagged "layout/view_navigational_normal_row_0".
 */
public final class ViewNavigationalNormalRowBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public ViewNavigationalNormalRowBinding(View root) {
        super(0, root, null);
        root.setTag(R.id.dataBinding, this);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }
}

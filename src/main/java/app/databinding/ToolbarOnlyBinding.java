/*
 * Binds a layout whose only mapped view is its toolbar, with no bound expressions. The constructor
 * maps one slot, passes it to the parent as the toolbar, tags the root and sets the single dirty
 * bit, which executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.syleno.mantelematics.R;

public final class ToolbarOnlyBinding extends ToolbarLayoutBinding {

    /**
     * Starts at -1 so the binding reads as pending until executeBindings() first runs.
     */
    public long mDirtyFlags = -1L;

    public ToolbarOnlyBinding(View rootView) {
        super(null, rootView,
                (Toolbar) androidx.databinding.ViewDataBinding.mapBindings(rootView, 1, null, null)[0]);
        this.toolbar.setTag(null);
        // The root's dataBinding tag points back to this object.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and returns true, since there is no variable to hold.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind, so hasPendingBindings() turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout holding a toolbar and a fragment container view inside a ConstraintLayout to the
 * fields of FragmentContainerBinding, with no binding expressions. The constructor maps three
 * slots, clears the container field's tag, registers itself on the root view and calls
 * invalidateAll(). The single dirty bit that invalidateAll() sets is only reset by
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.syleno.mantelematics.R;

public final class LogBookDownloadBinding extends FragmentContainerBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.navDownloadLogBook, 2);
    }

    public LogBookDownloadBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, LogBookDownloadBinding.VIEW_IDS));
    }

    private LogBookDownloadBinding(final View view, final Object[] array) {
        // Slot 2 (navDownloadLogBook) is passed as the FragmentContainerView, slot 0 as the
        // ConstraintLayout and slot 1 as the Toolbar.
        super(null, view, (FragmentContainerView)array[2], (ConstraintLayout)array[0], (Toolbar)array[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // Returns false, so no observed change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final Object o) {
        return true;
    }
}

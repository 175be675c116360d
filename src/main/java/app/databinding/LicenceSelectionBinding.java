/*
 * Binds a screen that holds a ViewPager2 inside a CoordinatorLayout. It maps the pager by id,
 * passes it to ViewPagerBinding and tags the root with this binding. No variable is accepted:
 * setVariable() returns false for any input, and executeBindings() only resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syleno.mantelematics.R;

public final class LicenceSelectionBinding extends ViewPagerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.licence_selection_viewPager, 1);
    }

    public LicenceSelectionBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private LicenceSelectionBinding(View root, Object[] views) {
        // Slot 1 is the pager listed in viewIdMap. Slot 0 is the root CoordinatorLayout, whose tag
        // is cleared on the next line.
        super(null, root, (ViewPager2) views[1]);
        ((CoordinatorLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // The array has two slots: the root plus the single mapped id.
        return androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x4. Only hasPendingBindings() reads the flags, and any nonzero value counts as pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass, and hasPendingBindings()
            // returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }

}

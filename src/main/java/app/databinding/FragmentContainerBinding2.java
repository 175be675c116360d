/*
 * Binds a layout whose only bound view is a FrameLayout fragment container. No data flows through
 * it, and executeBindings just clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.syleno.mantelematics.R;

public final class FragmentContainerBinding2 extends ContainerBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 of the two-slot array. The constructor reads only slot 0, the root FrameLayout
        // that it passes to the base class.
        viewIds.put(R.id.fragment_container, 1);
    }

    public FragmentContainerBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 2, null, viewIds));
    }

    private FragmentContainerBinding2(View view, Object[] objs) {
        super(null, view, (FrameLayout) objs[0]);
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings() report pending work until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, int stateTag, Object observer) {
        // No fields are observed, so a change is never reported.
        return false;
    }

    @Override
    public boolean setVariable(Object variable) {
        // Returns true for any variable without storing it.
        return true;
    }

}

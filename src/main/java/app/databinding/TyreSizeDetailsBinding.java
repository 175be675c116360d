/*
 * Binding for a layout whose root is a FrameLayout; it binds no data. The constructor maps four
 * slots, passes only the root to the superclass, clears its tag and registers itself before
 * invalidating. The dirty flag cycles between set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class TyreSizeDetailsBinding extends FrameContainerBinding {

    /**
     * -1 keeps hasPendingBindings true until the first pass.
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
        // Reports success for any variable but keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since no view takes bound values.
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
        // Slots 1 to 3 are filled by mapBindings from these ids, but the constructor passes none
        // of them to the superclass.
        viewIdToIndex.put(com.syleno.mantelematics.R.id.slider_icon_wrapper,1);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.tyreSizeDetails_tv_header,2);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.tyreSizeDetails_tv_subHeader,3);
    }
    public TyreSizeDetailsBinding(View root) {
        // Four slots cover the root at index 0 plus the three mapped ids.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdToIndex));
    }

    private TyreSizeDetailsBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[0]);
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}

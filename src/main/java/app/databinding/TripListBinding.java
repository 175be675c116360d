/*
 * Binds a trip list screen whose root LinearLayoutCompat holds another LinearLayoutCompat and a
 * RecyclerView. No value is bound, so the dirty bit is only set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class TripListBinding extends AlertsListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 and 2 come from ids; slot 0, the root, is found by its tag.
        viewIdMap.put(R.id.layout_no_search, 1);
        viewIdMap.put(R.id.recycleview_trip_list, 2);
    }
    public long dirtyFlags = -1;
    
    public TripListBinding(final View container) {
        this(container, ViewDataBinding.mapBindings(container, 3, null, viewIdMap));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private TripListBinding(final View container, Object[] bindings) {
        // Hands the inner layout, the RecyclerView and the root to the base class, in that order.
        super(null, container, (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[2], (LinearLayoutCompat) bindings[0]);
        // Clears footerLayout's placeholder tag before the binding tag is set on the container.
        footerLayout.setTag(null);
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit, set at construction, keeps hasPendingBindings true until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}

/*
 * Binds a row with an icon and a description text. The constructor finds three views and passes
 * the icon and the text to the base class, with null as the last argument. It then tags the
 * container view with this binding. No view receives a bound value, so each pass only clears the
 * dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.network.apimodel.VehicleDetailsFetch;
import com.syleno.mantelematics.R;

public final class VehicleDetailItemBinding extends IconTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 and 2 come from ids; slot 0, the root ConstraintLayout, is found by its tag.
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.tv_description, 2);
    }
    public long dirtyFlags = -1;
    
    public VehicleDetailItemBinding(final View container) {
        this(container, ViewDataBinding.mapBindings(container, 3, null, viewIdMap));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private VehicleDetailItemBinding(final View container, Object[] bindings) {
        super(container, ((AppCompatImageView) bindings[1]), ((AppCompatTextView) bindings[2]), null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        // Clears the root's placeholder tag before this binding is registered on the container.
        root.setTag(null);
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
                // Sets bit 0x2 rather than 0x1; executeBindings clears whatever bits are set, so
                // hasPendingBindings turns false after the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(Object variable) {
        VehicleDetailsFetch.Actions.ActionInputState state = (VehicleDetailsFetch.Actions.ActionInputState) variable;
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}

/*
 * Binds a vehicle row that holds an ignition switch, an icon and two text views, and fills one
 * text view with the vehicle's registration. setVariable stores the vehicle and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies the text whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel;
import com.syleno.mantelematics.R;

public final class IgnitionItemBinding extends NorleTroVehicleBinding {
    /**
     * Ids of views with no binding expression, mapped to their array slots; slots 0 and 1 are
     * filled by tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.img_ig_on, 2);
        viewIdMap.put(R.id.ignition_switch, 3);
        viewIdMap.put(R.id.txt_name_desc, 4);
        viewIdMap.put(R.id.view_divider, 5);
    }
    public long dirtyFlags = -1;
    
    public IgnitionItemBinding(final View container) {
        this(container, ViewDataBinding.mapBindings(container, 6, null, viewIdMap));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private IgnitionItemBinding(final View container, Object[] bindings) {
        super(null, container, (SwitchCompat) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        View viewViewDivider = (View) bindings[5];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        // Clears the placeholder tags that mapBindings used, then tags the root with this binding
        // so the binding can be looked up from the view.
        vehicleDetailView.setTag(null);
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
        String textNorleTroVehicleModelOutRegistration = null;
        NorleTroVehicleModel mVehicle = this.vehicle;
        // Example: a fresh binding has 0x2, setting a vehicle adds 0x1, and mask 0x3 matches
        // either bit. A null vehicle leaves the registration null, and that null is what
        // BindingAdapters.setText receives.
        long longDirtyFlags = dirtyFlags & 0x3;
        if(longDirtyFlags != 0) {
            if(mVehicle != null) {
                textNorleTroVehicleModelOutRegistration = mVehicle.getOutRegistration();
            }
        }
        if((0x3 & dirtyFlags) != 0) {
            BindingAdapters.setText(this.vehicleDetailView, textNorleTroVehicleModelOutRegistration);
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
                dirtyFlags = 0x2;
        }
        requestRebind();
    }
    
    // The only layout variable is the vehicle.
    @Override
    public final boolean setVariable(Object variable) {
        // Any argument is cast, so a non-vehicle object throws ClassCastException; null is
        // accepted and stored.
        this.vehicle = (NorleTroVehicleModel) variable;
        synchronized(this) {
                dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }
    
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}

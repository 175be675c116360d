/*
 * Binds the map settings dialog layout, whose ConstraintLayout root holds a title, a message, an
 * action button and two map-type images, with no binding expressions. The static views table maps
 * those five ids to slots 1 to 5 for mapBindings. The constructor passes the action view and the
 * animated map-type frame to the base class, tags the root and requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class MapSettingsDialogBinding extends TextFrameBindingBase
{
    public static final SparseIntArray views;
    public long dirtyFlags = -1L;
    
    static {
        (views = new SparseIntArray()).put(R.id.dialogMapSettings_tv_title, 1);
        MapSettingsDialogBinding.views.put(R.id.dialogMapSettings_tv_message, 2);
        MapSettingsDialogBinding.views.put(R.id.dialogMapSettings_b_action, 3);
        MapSettingsDialogBinding.views.put(R.id.dialogMapSettings_iv_mapType, 4);
        MapSettingsDialogBinding.views.put(R.id.dialogMapSettings_iv_mapTypeAnim, 5);
    }
    
    public MapSettingsDialogBinding(final View view) {
        // Six slots: slot 0 for the root plus the five mapped ids.
        this(view, ViewDataBinding.mapBindings(view, 6, null, MapSettingsDialogBinding.views));
    }

    private MapSettingsDialogBinding(View view, Object[] bindings) {
        // Slot 3 is dialogMapSettings_b_action, cast to a text view, and slot 5 is
        // dialogMapSettings_iv_mapTypeAnim, cast to a FrameLayout. A layout with other view types
        // at those slots throws ClassCastException here.
        super(null, view, (AppCompatTextView)bindings[3], (FrameLayout)bindings[5]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            // The flags drop from 1 to 0 only in executeBindings, and onFieldChange never sets
            // them, so after the first bind hasPendingBindings stays false until invalidateAll
            // runs again.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final Object value) {
        return true;
    }
}

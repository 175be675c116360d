/*
 * Binds a map dialog layout, an osmdroid MapView and a MaterialButton inside a ConstraintLayout,
 * to the fields of MapContainerBinding, with no binding expressions. invalidateAll() sets a single
 * dirty bit and requests a rebind, and executeBindings() only resets that bit.
 * hasPendingBindings() is therefore true only until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

public final class MapDialogBinding extends MapContainerBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.map_dialog_view_map, 1);
        VIEW_IDS.put(R.id.map_dialog_btn_maps, 2);
    }

    public MapDialogBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, MapDialogBinding.VIEW_IDS));
    }

    private MapDialogBinding(final View view, final Object[] array) {
        // Slot 0 is cast to ConstraintLayout, slot 2 (map_dialog_btn_maps) to MaterialButton and
        // slot 1 (map_dialog_view_map) to MapView before going to the base constructor.
        super(null, view, (ConstraintLayout)array[0], (MaterialButton)array[2], (MapView)array[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the same lock that invalidateAll() and hasPendingBindings() use.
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
        // Nothing is observed, so returning false means no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final Object o) {
        // Accepts any variable and stores nothing.
        return true;
    }
}

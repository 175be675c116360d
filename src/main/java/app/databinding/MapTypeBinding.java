/*
 * Binds a map-type picker layout that holds no variables. The constructor maps eight views, passes
 * four image views and the root container to the parent, and tags the root view with this binding.
 * Each rebind only clears the dirty flag, so nothing here reacts to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class MapTypeBinding extends AbstractMapSelectorBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven ids fill slots 1 to 7, and slot 0 is the root, which is why mapBindings is asked
        // for eight slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ic_map_close, 1);
        sparseIntArray.put(R.id.txt_type_of_maps, 2);
        sparseIntArray.put(R.id.layout_map_parent, 3);
        sparseIntArray.put(R.id.img_map_default, 4);
        sparseIntArray.put(R.id.txt_default, 5);
        sparseIntArray.put(R.id.img_map_google, 6);
        sparseIntArray.put(R.id.img_map_satellite, 7);
    }

    public MapTypeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, null, sViewsWithIds));
    }

    private MapTypeBinding(View view, Object[] objArr) {
        // The parent receives slots 1, 4, 6 and 7 as image views and the root from slot 0 as
        // container. The order must match the parent constructor's parameters.
        super(null, view, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[7], (LinearLayoutCompat) objArr[0]);
        this.mDirtyFlags = -1L;
        // Slots 2, 3 and 5 are cast but kept neither by this binding nor by its parent.
        LinearLayoutCompat layoutMapParent = (LinearLayoutCompat) objArr[3];
        AppCompatTextView txtDefault = (AppCompatTextView) objArr[5];
        AppCompatTextView txtTypeOfMaps = (AppCompatTextView) objArr[2];
        // Clearing the tag after mapping removes the tag the layout used to mark this view for
        // binding.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; it is set here and cleared by executeBindings, which binds
            // nothing.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(Object obj) {
        // Any variable is accepted and ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}

/*
 * Binds a layout whose root ConstraintLayout sits in slot 0 and whose four id'd views sit in slots
 * 1 to 4 of the array mapBindings() fills, then tags the root with this binding. It has no
 * variables or observed data, so its only state is a dirty flag that invalidateAll() sets to 1 and
 * executeBindings() clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class CameraUploadBinding extends PlaceholderBinding {
    /**
     * Slot numbers start at 1 because slot 0 is the root, which is why five slots are mapped for
     * four ids.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvHeader, 1);
        viewIdMap.put(R.id.tvMessage, 2);
        viewIdMap.put(R.id.tvCamera, 3);
        viewIdMap.put(R.id.tvUploadDocument, 4);
    }

    public CameraUploadBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, viewIdMap));
    }

    // The layout tree is mapped once, before the base binding is built.
    private CameraUploadBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // -1 sets every bit until invalidateAll() overwrites it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so the binding can be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // dirtyFlags is only touched under this instance's lock. Clearing it makes hasPendingBindings() return
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, int i3, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        // Returns true for any object without storing it.
        return true;
    }
}

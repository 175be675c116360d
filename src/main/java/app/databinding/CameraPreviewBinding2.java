/*
 * Binds a camera preview layout that has no bound expressions. The constructor maps the root, a
 * PreviewView and a title view by id, hands the two children to the parent, tags the root and sets
 * the one dirty bit. The flag is read and written under the object's lock, so hasPendingBindings()
 * stays true until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

public final class CameraPreviewBinding2 extends CameraPreviewBinding {

    /**
     * Maps layout ids to slots in the array mapBindings() returns; slot 0 is the root cast below,
     * so the ids start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so the binding already reads as pending before invalidateAll()
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.cameraView, 1);
        viewIds.put(R.id.title, 2);
    }

    public CameraPreviewBinding2(View rootView) {
        // Three slots: the root plus the two mapped views.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 3,
                null,
                viewIds));
    }

    private CameraPreviewBinding2(View rootView, Object[] bindings) {
        super(null, rootView,
                (PreviewView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Points the root's dataBinding tag back at this object, so the view can be traced to its
        // binding.
        rootView.setTag(R.id.dataBinding, this);
        // Sets the one dirty bit; executeBindings() only clears it, since no expressions are bound.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and returns true, since there is no variable to store.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind and makes hasPendingBindings() false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

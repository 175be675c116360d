package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

/**
 * Binding for a camera preview layout holding a PreviewView and a title, with nothing bound from
 * data.
 */
public final class CameraPreviewBinding2 extends CameraPreviewBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 plus the root at slot 0 give the count of 3 passed below.
        viewIds.put(R.id.cameraView, 1);
        viewIds.put(R.id.title, 2);
    }

    public CameraPreviewBinding2(View rootView) {
        final Object[] bindings = androidx.databinding.q_2.o(rootView, 3,
                null,
                viewIds);
        super(null, rootView,
                (PreviewView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Sets the one dirty bit; e() only clears it, since no expressions are bound.
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // No observables are tracked, so change notifications never mark this layout dirty.
        return false;
    }

    @Override
    public final boolean z(Object variable) {
        // Any variable is accepted and dropped.
        return true;
    }

    @Override
    public final void e() {
        // Clearing the flag is the whole bind and makes k() false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

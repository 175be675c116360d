/*
 * Binds a layout with a FrameLayout root around a ConstraintLayout that holds an ImageState view
 * and a TextView, with no binding expressions. The constructor hands those three views to the base
 * class and tags the root. The dirty-flag methods only track whether a first rebind is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import ct.uicomponents.ImageState;

public final class ImageStateViewBinding extends ImageStateBindingBase
{
    public static final SparseIntArray views;
    public long dirtyFlags = -1L;
    
    static {
        (views = new SparseIntArray()).put(R.id.root_constraint, 1);
        // The three ids fill slots 1 to 3, and mapBindings is asked for 4 slots so that slot 0 can
        // hold the root.
        ImageStateViewBinding.views.put(R.id.image_state, 2);
        ImageStateViewBinding.views.put(R.id.image_text, 3);
    }
    
    public ImageStateViewBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, ImageStateViewBinding.views));
    }

    private ImageStateViewBinding(final View view, final Object[] bindings) {
        // The base class receives the image, the text and the constraint layout, taken from slots
        // 2, 3 and 1 in that order.
        super(null, view, (ImageState)bindings[2], (TextView)bindings[3], (ConstraintLayout)bindings[1]);
        ((FrameLayout)bindings[0]).setTag(null);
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
            // From here, hasPendingBindings reports true until executeBindings resets the flags to
            // 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Nothing is observed, so no change ever marks this binding dirty.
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

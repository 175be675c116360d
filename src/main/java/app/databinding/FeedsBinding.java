/*
 * Concrete binding for a feed screen whose root is a MotionLayout. A static table maps five view
 * IDs to slots 1 to 5 of the array that mapBindings fills, and the private constructor passes
 * those slots to BaseMotionBinding. The layout has no variables, so the dirty flag only records
 * whether invalidateAll has run since the last executeBindings, which clears it and updates no
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class FeedsBinding extends BaseMotionBinding {

    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        // Slot 0 is not in the table; the constructor reads it as the root MotionLayout, which is
        // why mapBindings is asked for six slots, 0 to 5.
        sparseIntArray.put(R.id.feed_header, 1);
        sparseIntArray.put(R.id.textView, 2);
        sparseIntArray.put(R.id.feedList, 3);
        sparseIntArray.put(R.id.layout_feeds, 4);
        sparseIntArray.put(R.id.noFeedsFound, 5);
    }

    public FeedsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, sparseIds));
    }

    private FeedsBinding(View view, Object[] bindings) {
        super((Object) null, view, (FrameLayout) bindings[1], (RecyclerView) bindings[3], (MotionLayout) bindings[0], (LinearLayoutCompat) bindings[5], (TextView) bindings[2]);
        // -1 sets every bit; invalidateAll at the end of the constructor replaces it with 1, and
        // executeBindings clears it to 0.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, int fieldId, Object source) {
        return false;
    }

    @Override
    public final boolean setVariable(Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

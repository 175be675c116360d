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

public final class FeedLayoutBindingImpl extends FeedLayoutBinding {

    /**
     * Fills slots 1 to 5. Slot 0 is the MotionLayout root, hence the size 6 below.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.feedList, 1);
        VIEW_ID_MAP.put(R.id.feed_header, 2);
        VIEW_ID_MAP.put(R.id.textView, 3);
        VIEW_ID_MAP.put(R.id.layout_feeds, 4);
        VIEW_ID_MAP.put(R.id.noFeedsFound, 5);
    }


    /**
     * Starts at -1, so hasPendingBindings() returns true before the first invalidateAll() call completes.
     */
    public long dirtyFlags = -1L;

    public FeedLayoutBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, VIEW_ID_MAP));
    }

    private FeedLayoutBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (FrameLayout) bindings[2],
                (RecyclerView) bindings[1],
                (MotionLayout) bindings[0],
                (LinearLayoutCompat) bindings[5],
                (TextView) bindings[3]);
        // The feeds container has no binding field; the cast still checks its type.
        FrameLayout layoutFeeds = (FrameLayout) bindings[4];
        this.motionLayout.setTag(null);
        // Set before invalidateAll(), so the binding is attached to its root when invalidateAll() runs.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work. requestRebind() runs after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }
}

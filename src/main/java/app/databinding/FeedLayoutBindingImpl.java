package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class FeedLayoutBindingImpl extends FeedLayoutBinding {

    /**
     * Fills slots 1 to 5. Slot 0 is the MotionLayout root, hence the size 6 below.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.ViewId.feedList, 1);
        VIEW_ID_MAP.put(R.ViewId.feed_header, 2);
        VIEW_ID_MAP.put(R.ViewId.textView, 3);
        VIEW_ID_MAP.put(R.ViewId.layout_feeds, 4);
        VIEW_ID_MAP.put(R.ViewId.noFeedsFound, 5);
    }


    /**
     * Starts at -1, so k() returns true before the first m() call completes.
     */
    public long dirtyFlags = -1L;

    public FeedLayoutBindingImpl(View view) {
        this(view, q_2.o(view, 6, null, VIEW_ID_MAP));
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
        // Set before m(), so the binding is attached to its root when m() runs.
        view.setTag(R.ViewId.dataBinding, this);
        m();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final void m() {
        synchronized (this) {
            // Any nonzero value marks pending work. s() runs after the lock is released.
            dirtyFlags = 1L;
        }
        s();
    }


    @Override
    public final boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean z(Object variable) {
        return true;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }
}

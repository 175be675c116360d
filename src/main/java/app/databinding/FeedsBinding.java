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

/**
 * Feed screen inside a MotionLayout, with no bound expressions. dirtyFlags uses bit 1 alone.
 */
public final class FeedsBinding extends BaseMotionBinding {

    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(R.ViewId.feed_header, 1);
        sparseIntArray.put(R.ViewId.textView, 2);
        sparseIntArray.put(R.ViewId.feedList, 3);
        sparseIntArray.put(R.ViewId.layout_feeds, 4);
        sparseIntArray.put(R.ViewId.noFeedsFound, 5);
    }

    public FeedsBinding(View view) {
        // Six slots: 0 is the MotionLayout root, and 1 to 5 are the ids listed above.
        this(view, q_2.o(view, 6, null, sparseIds));
    }

    private FeedsBinding(View view, Object[] bindings) {
        // Views are passed in the parent constructor's order, not slot order.
        super((Object) null, view, (FrameLayout) bindings[1], (RecyclerView) bindings[3], (MotionLayout) bindings[0], (LinearLayoutCompat) bindings[5], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.motionLayout.setTag((Object) null);
        view.setTag(R.ViewId.dataBinding, this);
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean p(int fieldIndex, int fieldId, Object source) {
        return false;
    }

    @Override
    public final boolean z(Object value) {
        // Returns true for every value, even though nothing is stored.
        return true;
    }

    @Override
    public final void e() {
        // There is nothing to bind, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

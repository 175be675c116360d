package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.syleno.mantelematics.R;

/**
 * Binding for a single fragment container. No data is bound, so a pass only clears the flags.
 */
public final class FragmentContainerBinding2 extends ContainerBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 is looked up by id. The array size of 2 keeps slot 0 for the root FrameLayout
        // that becomes container.
        viewIds.put(R.ViewId.fragment_container, 1);
    }

    public FragmentContainerBinding2(View view) {
        this(view, androidx.databinding.q_2.o(view, 2, null, viewIds));
    }

    private FragmentContainerBinding2(View view, Object[] objs) {
        super(null, view, (FrameLayout) objs[0]);
        container.setTag(null);
        view.setTag(R.ViewId.dataBinding, this);
        m();
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void m() {
        synchronized (this) {
            // Setting 0x1 makes k() report pending work until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public boolean p(int fieldId, int stateTag, Object observer) {
        return false;
    }

    @Override
    public boolean z(Object variable) {
        // Returns true for any variable without storing it.
        return true;
    }

}

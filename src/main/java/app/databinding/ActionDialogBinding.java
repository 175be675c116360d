package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

/**
 * Dialog with vehicle name, status and ignition texts plus ok and cancel buttons; it binds no
 * data.
 */
public final class ActionDialogBinding extends ButtonPairBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.ViewId.tv_vehicle_name, 1);
        viewIdMap.put(R.ViewId.tv_status_message, 2);
        viewIdMap.put(R.ViewId.tv_ignition_on, 3);
        viewIdMap.put(R.ViewId.tv_ok, 4);
        viewIdMap.put(R.ViewId.tv_cancel, 5);
    }

    public ActionDialogBinding(View root) {
        this(root, o(root, 6, null, viewIdMap));
    }

    private ActionDialogBinding(View root, Object[] bindings) {
        // No bindingComponent is passed. Arguments go cancel [5], ok [4], ignition [3], status
        // [2], vehicle name [1], then null.
        super(
                root,
                (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                null
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewId.dataBinding, this);
        // m() sets dirtyFlags to 1 and calls s(); e() only clears them.
        m();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean z(@Nullable Object object) {
        return true;
    }
}

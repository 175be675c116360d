/*
 * Binds a dialog layout with a vehicle name, a status message, ignition text and OK and Cancel
 * buttons, and binds no data of its own. The public constructor gathers the views into a six-slot
 * array by id and passes the typed views to ButtonPairBinding. The rebind that requestRebind()
 * schedules runs executeBindings(), which only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

public final class ActionDialogBinding extends ButtonPairBinding {
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is left for the root
     * ConstraintLayout, so the size passed to mapBindings is 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_vehicle_name, 1);
        viewIdMap.put(R.id.tv_status_message, 2);
        viewIdMap.put(R.id.tv_ignition_on, 3);
        viewIdMap.put(R.id.tv_ok, 4);
        viewIdMap.put(R.id.tv_cancel, 5);
    }

    public ActionDialogBinding(View root) {
        this(root, mapBindings(root, 6, null, viewIdMap));
    }

    private ActionDialogBinding(View root, Object[] bindings) {
        // Slots go up in reverse: Cancel (5) and OK (4) first, then the texts in slots 3, 2 and 1,
        // with a null last argument.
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
        // Registering this binding under R.id.dataBinding lets DataBindingUtil.getBinding(root)
        // return it.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets dirtyFlags to 1 and calls requestRebind(); executeBindings() only clears them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), because the constructor
            // leaves dirtyFlags at 1.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object object) {
        // Accepts and ignores any variable, and always reports true.
        return true;
    }
}

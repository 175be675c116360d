/*
 * Binds a message dialog layout that has a title, a message and three buttons. The views are found
 * by id and passed to the ScreenBindingBase constructor, with null as its last argument, and the
 * root is tagged with this binding. No values are bound, so executeBindings() only clears the
 * pending flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

public final class DialogMessageBinding extends ScreenBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_message, 2);
        viewIdMap.put(R.id.btn_positive, 3);
        viewIdMap.put(R.id.btn_negative, 4);
        viewIdMap.put(R.id.btn_bottom_negative, 5);
    }

    public DialogMessageBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private DialogMessageBinding(View root, Object[] views) {
        // Arguments follow the parent's parameter order. Slots 4 and 3 (negative and positive
        // buttons) go first. Slots 5, 2 and 1 (bottom negative button, message and title) follow
        // as text views.
        super(root, (AppCompatButton) views[4],
                (AppCompatButton) views[3],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[2],
                (AppCompatTextView) views[1],
                null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // The array has six slots: the root in slot 0 plus the five ids listed in viewIdMap.
        return androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

}

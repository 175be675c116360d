/*
 * Binds a message row layout: the static id map tells ViewDataBinding.mapBindings which views to
 * collect, and the private constructor hands the icon and text views to the IconTextBinding2 base.
 * Dirty state is one long guarded by the instance monitor, and hasPendingBindings reports whether
 * it is nonzero. No variables are bound, so executeBindings only clears the flags and changes no
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

public final class MessageItemBinding extends IconTextBinding2 {

    public static final SparseIntArray viewIdMap;

    /**
     * All bits are set until invalidateAll() narrows it to 1; executeBindings() is the only path back to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img_oval, 1);
        viewIdMap.put(R.id.txt_message, 2);
    }

    public MessageItemBinding(final View root) {
        // The array size of 3 covers slot 0 for the root layout plus the two ids placed in
        // viewIdMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, viewIdMap));
    }

    // Views mapped from the layout: [0] root layout, [1] icon, [2] message text
    private MessageItemBinding(final View root, final Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2], null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later code recover the binding from the view.
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(final Object variable) {
        // Any variable is accepted and reported as set, though nothing is stored.
        return true;
    }
}

/*
 * Binds the empty-records layout, which is a root ConstraintLayout with an image and a description
 * that take no data. The constructor maps the three views, clears the root's tag, attaches the
 * binding to the view and calls invalidateAll(). invalidateAll() sets dirtyFlags to 1 and requests
 * a rebind. executeBindings() then only resets the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class EmptyRecordsBinding extends EmptyBinding {
    /**
     * Maps view ids to array slots. Slot 0 is the root ConstraintLayout, and the size 3 passed to
     * ViewDataBinding.mapBindings must exceed the highest slot, 2.
     */
    public static final SparseIntArray noRecordsIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        noRecordsIds.put(R.id.noRecordsImage, 1);
        noRecordsIds.put(R.id.noRecordsDescription, 2);
    }

    public EmptyRecordsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, noRecordsIds));
    }

    private EmptyRecordsBinding(View view, Object[] bindings) {
        super(view, null);
        // Both casts fail fast if the layout's views have other types. The views are kept only in
        // locals and are not stored in fields.
        AppCompatTextView descriptionView = (AppCompatTextView) bindings[2];
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding links the view to this binding.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * There is nothing to bind, so a pass clears every pending bit under the shared lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }


    /**
     * This assigns 1 rather than OR-ing it in, so any earlier value, including the initial -1, is
     * replaced.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * There are no observed fields, so every change is reported as not handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }
}

/*
 * Locates the twelve views of a full-height state layout: a loading view, an empty-state group and
 * an error group, each with its own icon, texts and retry button. It hands them to the superclass.
 * No expressions are bound here: executeBindings() only clears the flags, and invalidateAll() sets
 * the single bit 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import ct.uicomponents.LoadingViewSyleNo;

public final class StateLayoutBinding extends GenericViewStateFullHeightBinding {
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    public long mDirtyFlags;

    public StateLayoutBinding(View view) {
        // Twelve slots: slot 0 is the tagged root and slots 1 to 11 are found by id.
        this(view, ViewDataBinding.mapBindings(view, 12, null, VIEW_ID_INDEX));
    }

    // Takes the views mapped once by the public constructor.
    private StateLayoutBinding(View view, Object[] bindings) {
        // The superclass takes the views in a different order from the slot numbers. It gets the
        // root, the empty icon (4), the empty content (2), loading (1), the empty retry (6), body
        // (5) and title (3). Then come the error group (7), its retry (11), icon (8), body (10)
        // and title (9).
        super((Object) null, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[2], (LoadingViewSyleNo) bindings[1], (MaterialButton) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[7], (MaterialButton) bindings[11], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9]);
        // All bits are set here, then invalidateAll() below replaces them with the single bit 1.
        this.mDirtyFlags = -1;
        // Only the root carried a binding tag; the other views were found by id.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_ID_INDEX.put(R.id.loading, 1);
        VIEW_ID_INDEX.put(R.id.empty_content, 2);
        VIEW_ID_INDEX.put(R.id.view_empty_text_title, 3);
        VIEW_ID_INDEX.put(R.id.empty_empty_icon, 4);
        VIEW_ID_INDEX.put(R.id.view_empty_text_body, 5);
        VIEW_ID_INDEX.put(R.id.view_empty_btn_retry, 6);
        VIEW_ID_INDEX.put(R.id.view_error, 7);
        VIEW_ID_INDEX.put(R.id.view_error_icon, 8);
        VIEW_ID_INDEX.put(R.id.view_error_text_title, 9);
        VIEW_ID_INDEX.put(R.id.view_error_text_body, 10);
        VIEW_ID_INDEX.put(R.id.view_error_btn_retry, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is enough to make
            // hasPendingBindings() return false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        // Reports every variable as handled but stores none.
        return true;
    }
}

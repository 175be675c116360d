/*
 * Binds a dialog layout with five views, two buttons and three text views, to typed fields in
 * TwoButtonTextBinding, with no binding expressions. The constructor collects the views through
 * mapBindings() and VIEW_IDS, registers itself on the root view and calls invalidateAll(). That
 * call raises one dirty bit, which executeBindings() only clears, so hasPendingBindings() reports
 * true from each invalidateAll() until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class ActivationDialogBinding extends TwoButtonTextBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_vehicle_name, 1);
        VIEW_IDS.put(R.id.tv_status_message, 2);
        VIEW_IDS.put(R.id.tv_upon_activation, 3);
        VIEW_IDS.put(R.id.tv_ok, 4);
        VIEW_IDS.put(R.id.tv_cancel, 5);
    }

    public ActivationDialogBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, ActivationDialogBinding.VIEW_IDS));
    }

    private ActivationDialogBinding(final View view, final Object[] array) {
        // Slot 5 (tv_cancel) and slot 4 (tv_ok) fill the two button parameters, slots 2, 3 and 1
        // fill the text views in that order, and the last argument is null.
        super(view, (AppCompatButton)array[5], (AppCompatButton)array[4], (AppCompatTextView)array[2], (AppCompatTextView)array[3], (AppCompatTextView)array[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean setVariable(final Object o) {
        return true;
    }
}

/*
 * Builds the binding for a one-button layout by passing the button in slot 0 to the
 * SingleButtonBinding constructor. Its dirty bits only mark whether the initial refresh has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding whose layout is a single MaterialButton at slot 0 with no bound expressions. No id map
 * is needed, and executeBindings() only clears the dirty bits.
 */
public final class SingleButtonBinding2 extends SingleButtonBinding {

    public long mDirtyFlags = -1L;

    public SingleButtonBinding2(View view) {
        // Maps one slot with no id map, and that single slot, 0, holds the button.
        super(null, view, (MaterialButton) ViewDataBinding.mapBindings(view, 1, null, null)[0]);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 keeps hasPendingBindings() true until the next executeBindings().
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(Object object) {
        // Returns true for any object and stores nothing.
        return true;
    }
}

/*
 * Binds a layout with a title and three checkboxes for GPS, GSM and power, with no expressions to
 * evaluate. The public constructor maps the layout's views into an array by id, hands the
 * checkboxes to CheckboxesBinding and marks the binding dirty. executeBindings then only clears
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

public final class PowerStatusBinding
extends CheckboxesBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the layout
     * root, so the four ids take slots 1 to 4 and the array has 5 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.check_gps, 2);
        sViewsWithIds.put(R.id.check_gsm, 3);
        sViewsWithIds.put(R.id.check_power, 4);
    }

    public PowerStatusBinding(@NonNull View view) {
        this(view, PowerStatusBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private PowerStatusBinding(@NonNull View view, @NonNull Object[] arrobject) {
        super(null, view, (AppCompatCheckBox)arrobject[2], (AppCompatCheckBox)arrobject[3], (AppCompatCheckBox)arrobject[4]);
        AppCompatTextView appCompatTextView = (AppCompatTextView)arrobject[1];
        ((ConstraintLayout)arrobject[0]).setTag(null);
        // Tagging the root with this binding lets data-binding lookups on that view return this
        // instance instead of binding the view again.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until the next executeBindings clears the flags.
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object object) {
        // Ignores its argument and reports true.
        return true;
    }
}

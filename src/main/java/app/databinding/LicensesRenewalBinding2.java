/*
 * Concrete binding for the license-renewal container screen. It maps the toolbar, its title and
 * the navigation host to slots 1 to 3, reads slot 0 as the root ConstraintLayout, and passes them
 * to MainContainerBinding with null as the last argument. The layout has no variables, so
 * executeBindings only clears the dirty flag that invalidateAll sets and updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.syleno.mantelematics.R;

public final class LicensesRenewalBinding2 extends MainContainerBinding {

    public static final SparseIntArray sparseIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(R.id.licren_toolbar, 1);
        sparseIntArray.put(R.id.licren_toolbar_title, 2);
        sparseIntArray.put(R.id.nav_licenses_renewal, 3);
    }

    public LicensesRenewalBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, sparseIds));
    }

    private LicensesRenewalBinding2(View view, Object[] bindings) {
        super(view, (TextView) bindings[2], (Toolbar) bindings[1], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[3], null);
        // -1 marks everything dirty until invalidateAll, run at the end of the constructor,
        // replaces it with 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, int fieldId, Object source) {
        return false;
    }

    @Override
    public final boolean setVariable(Object value) {
        // Ignores any value and returns true.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

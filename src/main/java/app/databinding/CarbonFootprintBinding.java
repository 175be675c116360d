/*
 * Binds a toolbar screen with a fragment container: the constructor maps the root ConstraintLayout
 * (slot 0), the toolbar (1), the toolbar title (2) and the container (3) and hands them to the
 * base binding. There are no variables or observed fields, so executeBindings() only clears the
 * flag that invalidateAll() sets to 1, and hasPendingBindings() reports whether that flag is still
 * set.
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

public final class CarbonFootprintBinding extends ToolbarLayoutBinding2 {
    /** The screen's nav host (nav_carbon_footprint). */
    public final FragmentContainerView navCarbonFootprint;
    /**
     * These slot numbers must match the bindings[] indexes cast in the constructor; moving one
     * without the other hands a view to the wrong parameter.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.toolbar_title, 2);
        viewIdMap.put(R.id.nav_carbon_footprint, 3);
    }

    public CarbonFootprintBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdMap));
    }

    // The layout tree is mapped once and the found views are handed to the base binding.
    private CarbonFootprintBinding(View view, Object[] bindings) {
        // Each cast assumes the layout's view has this class; a different class throws
        // ClassCastException when the binding is built.
        super(view, (TextView) bindings[2], (Toolbar) bindings[1], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[3], null);
        // -1 sets every bit, but invalidateAll() below overwrites it with 1 before the constructor returns.
        this.navCarbonFootprint = (FragmentContainerView) bindings[3];
        this.dirtyFlags = -1;
        // rootLayout is inherited from the base binding; the binding object itself is tagged on
        // the view passed in, under R.id.dataBinding.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, int i3, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        return true;
    }
}

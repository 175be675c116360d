/*
 * Binds a tabs layout with a spinner, a tab layout, a view pager and an included toolbar. It has
 * no expressions of its own. Rebinding, pending checks, invalidation and the lifecycle owner are
 * all passed on to the included toolbar binding. Bit 2 marks a full rebind and bit 1 marks a
 * toolbar change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.syleno.mantelematics.R;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public final class MainTabsBinding extends ViewPagerTabsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    public static final SparseIntArray VIEW_ID_INDEX;
    public long mDirtyFlags;

    static {
        // Sized for the layout's five view slots.
        ViewDataBinding.IncludedLayouts multiTaskHolder = new ViewDataBinding.IncludedLayouts(5);
        INCLUDE_LAYOUTS = multiTaskHolder;
        // The root (slot 0) includes toolbar_layout, whose binding goes in slot 1.
        multiTaskHolder.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        // Slots 2 to 4 are found by id: spinner, tabs and pager.
        sparseIntArray.put(R.id.spinner, 2);
        sparseIntArray.put(R.id.tabLayout, 3);
        sparseIntArray.put(R.id.viewPager, 4);
    }

    public MainTabsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, INCLUDE_LAYOUTS, VIEW_ID_INDEX));
    }

    // Takes the views mapped once by the public constructor.
    private MainTabsBinding(View view, Object[] bindings) {
        super((Object) null, view, (AppCompatSpinner) bindings[2], (TabLayout) bindings[3], (ToolbarBinding) bindings[1], (ViewPager) bindings[4]);
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Links the included binding to this one, so the toolbar's rebind requests go through
            // this binding.
            toolbarBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This layout has nothing of its own to bind, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the toolbar as well, so its views rebind in the same pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        // Slot 0 holds the included toolbar binding.
        return onChangeIncludedToolbar((ToolbarBinding) obj, i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object obj) {
        // Reports every variable as handled but stores none.
        return true;
    }

    private boolean onChangeIncludedToolbar(ToolbarBinding toolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}

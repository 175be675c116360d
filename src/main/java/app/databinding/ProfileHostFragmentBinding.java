/*
 * Binds a profile host layout that includes a toolbar layout and has no bindings of its own, so it
 * mostly forwards work to the included binding held in dataHandler. The constructor links that
 * child back to this binding and calls invalidateAll(), which invalidates the child too.
 * executeBindings() clears this binding's flags and runs the child's pending bindings.
 * hasPendingBindings() and setLifecycleOwner() also consult or forward to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class ProfileHostFragmentBinding extends DataHandlerBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a toolbar change and bit 2 a full rebind from invalidateAll(). The -1 sets every bit until
     * the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts multiTaskHolder = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = multiTaskHolder;
        // The include sits in the root at slot 0 and is named toolbar_layout. It lands at slot 1
        // and inflates R.layout.toolbar_layout.
        multiTaskHolder.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.profileHostFragment, 2);
    }

    public ProfileHostFragmentBinding(View view) {
        // The 3 slots are the root at 0, the included toolbar at 1 and the frame layout at 2,
        // which is the only view mapped by id.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, includedLayouts, viewsWithIds));
    }

    private ProfileHostFragmentBinding(View view, Object[] views) {
        super(null, view, (ToolbarLayoutBinding) views[1]);
        FrameLayout frameLayout = (FrameLayout) views[2];
        ((LinearLayoutCompat) views[0]).setTag(null);
        androidx.databinding.ViewDataBinding includedBinding = this.dataHandler;
        if (includedBinding != null) {
            // Setting the containing binding ties the child to this one, so its rebind requests go
            // through this binding.
            includedBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.dataHandler);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no bits set here, a pending change in the included binding still counts.
        return this.dataHandler.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.dataHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                ToolbarBinding toolbarBinding = (ToolbarBinding) obj;
                // Only field 0 with change id 0 marks bit 1; any other id is ignored and returns
                // false.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.dataHandler.setLifecycleOwner(owner);
    }

    @Override 
    public final boolean setVariable(Object obj) {
        return true;
    }
}

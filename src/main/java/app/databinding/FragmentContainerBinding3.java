/*
 * Binds a layout whose LinearLayoutCompat root holds an included toolbar and a FrameLayout
 * container, with no binding expressions of its own. The static tables tell mapBindings where each
 * view goes. The constructor links the toolbar's binding as a child, tags the root with this
 * binding and marks everything dirty. Invalidation, execution, the pending check and the lifecycle
 * owner are all forwarded to the toolbar binding, and a change the toolbar reports as fieldId 0
 * sets bit 1 in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import com.syleno.mantelematics.R;

public final class FragmentContainerBinding3 extends ToolbarBindingBase
{
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray views;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 2 before
     * anything reads it.
     */
    public long dirtyFlags = -1L;
    
    static {
        // The toolbar_layout include found under slot 0's view lands in slot 1 of the bindings
        // array, and views places R.id.container in slot 2; mapBindings is asked for 3 slots,
        // covering indices 0 to 2.
        includes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout });
        views = new SparseIntArray();
        FragmentContainerBinding3.views.put(R.id.container, 2);
    }
    
    public FragmentContainerBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, FragmentContainerBinding3.includes, FragmentContainerBinding3.views));
    }

    private FragmentContainerBinding3(View view, Object[] bindings) {
        super(null, view, (ToolbarLayoutBinding)bindings[1]);
        final FrameLayout container = (FrameLayout)bindings[2];
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)bindings[0];
        linearLayoutCompat.setTag(null);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Make this binding the parent of the included toolbar binding.
            toolbarBinding.mContainingBinding = this;
        }
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the first rebind is requested only after the toolbar link and the view tag
        // are in place.
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock first; only when they are 0 does the
        // answer depend on the toolbar binding.
        return this.toolbarBinding.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the value 2. A later onFieldChange ORs in 1, making it 3 (2 | 1), until
            // executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
    
    // Field 0 is the included toolbar binding; a change to it marks this binding dirty.
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final ToolbarLayoutBinding toolbarLayoutBinding = (ToolbarLayoutBinding)object;
        // Only fieldId 0 marks the binding dirty: for example, flags of 0 become 1 and true is
        // returned. Any other fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are reset before the toolbar binding runs, so a change it reports during
            // that run sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarBinding);
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included toolbar observes with this screen's
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final Object value) {
        // Accepts and discards any value, always reporting true.
        return true;
    }
}

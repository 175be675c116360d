/*
 * Binds a host layout that includes a toolbar layout as a nested binding, plus a frame layout
 * found by id. Invalidation, pending checks, rebinding and the lifecycle owner are each forwarded
 * to the toolbar binding, keeping it in step with the host. The host has no variables of its own,
 * and its only observed field is the included toolbar.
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

public final class ProtectorHostBinding extends AbstractIncludedBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Three slots: the root at 0, the included toolbar at 1 and the frame at 2. setIncludes on
        // root index 0 tells mapBindings to build a nested binding for the toolbar_layout include
        // and store it in slot 1.
        ViewDataBinding.IncludedLayouts multiTaskHolder = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = multiTaskHolder;
        multiTaskHolder.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.protectorHostFragment, 2);
    }

    public ProtectorHostBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, sIncludes, sViewsWithIds));
    }

    private ProtectorHostBinding(View view, Object[] objArr) {
        super(null, view, (ToolbarBinding) objArr[1]);
        this.mDirtyFlags = -1L;
        FrameLayout protectorHostFragment = (FrameLayout) objArr[2];
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        ViewDataBinding includedBinding = this.layoutToolbar;
        if (includedBinding != null) {
            // Linking the child to this host makes rebinds the toolbar requests run through the
            // host.
            includedBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The toolbar's own pending bindings run within the host's pass, after the host's flags
        // are cleared.
        executeBindingsOn(this.layoutToolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The host counts as pending whenever the toolbar is, even with its own flags clear.
        return this.layoutToolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the host's full-refresh bit; bit 1 records changes reported by the toolbar.
            this.mDirtyFlags = 2L;
        }
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        // Field 0 is the included toolbar; changes reported for any other field are ignored.
        return onChangeIncludedLayout((ToolbarBinding) obj, i2);
    }

    private boolean onChangeIncludedLayout(ToolbarBinding toolbarBinding, int i) {
        // Only property id 0 marks bit 1; returning true tells ViewDataBinding to schedule a
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same lifecycle owner as the host.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }
}

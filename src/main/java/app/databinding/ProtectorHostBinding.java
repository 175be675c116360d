package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.d0_2;

import app.bridge.MultiTaskHolder;

import com.syleno.mantelematics.R;
import com.syleno.mantelematics.R.ViewId;

/**
 * Hosts an included toolbar_layout binding. Pending state and invalidation are combined with those
 * of the include.
 */
public final class ProtectorHostBinding extends AbstractIncludedBinding {
    public static final MultiTaskHolder sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        MultiTaskHolder multiTaskHolder = new MultiTaskHolder(3);
        sIncludes = multiTaskHolder;
        // Registers toolbar_layout as an include under root slot 0, bound into slot 1. That is why
        // objArr[1] is cast to ToolbarBinding, and 3 matches the count at line 371.
        multiTaskHolder.storeResults(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewId.protectorHostFragment, 2);
    }

    public ProtectorHostBinding(View view) {
        this(view, ViewDataBinding.o(view, 3, sIncludes, sViewsWithIds));
    }

    private ProtectorHostBinding(View view, Object[] objArr) {
        super(null, view, (ToolbarBinding) objArr[1]);
        this.mDirtyFlags = -1L;
        FrameLayout protectorHostFragment = (FrameLayout) objArr[2];
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        ViewDataBinding includedBinding = this.includedLayout;
        if (includedBinding != null) {
            includedBinding.n0 = this;
        }
        view.setTag(ViewId.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.includedLayout.f();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included toolbar still has unbound
        // changes.
        return this.includedLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is this binding's full-rebind bit. Bit 1 is added when the included layout
            // reports a change.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated as well, so a full rebind also reaches the toolbar.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean z(Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean p(int i, int i2, Object obj) {
        // Only local field 0, the included layout, is observed. Changes to any other field id are
        // ignored.
        if (i != 0) {
            return false;
        }
        return onChangeIncludedLayout((ToolbarBinding) obj, i2);
    }

    private boolean onChangeIncludedLayout(ToolbarBinding toolbarBinding, int i) {
        // Only change id 0 marks this binding dirty. Returning true reports the change as handled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void y(d0_2 lifecycleOwner) {
        super.y(lifecycleOwner);
        this.includedLayout.y(lifecycleOwner);
    }
}

/*
 * Binds the terms and privacy screen, whose only dynamic part is an included toolbar binding. The
 * constructor fills an eight-slot array with the toolbar include in slot 4, links the toolbar back
 * to this binding and registers itself on the root. Invalidation, pending checks, the lifecycle
 * owner and execution are then passed on to the toolbar, while this binding's own executeBindings
 * only clears its flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import com.syleno.mantelematics.R;

public final class TermsPrivacyBinding extends AboutFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public TermsPrivacyBinding(final View root) {
        // includedLayouts makes mapBindings place the toolbar_layout include of the root (index 0)
        // into slot 4 as a binding, and viewsWithIds puts the three texts into slots 5 to 7.
        this(null, root, ViewDataBinding.mapBindings(root, 8, includedLayouts, viewsWithIds));
    }

    TermsPrivacyBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[6],
              (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[0],
              (ToolbarLayoutBinding) bindings[4], (AppCompatTextView) bindings[7]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        final Object o = bindings[2];
        if (o != null) {
            final View view = (View) o;
        }
        final Object o2 = bindings[3];
        if (o2 != null) {
            final View view2 = (View) o2;
        }
        // With the containing binding set, a rebind requested by the toolbar is routed through
        // this binding.
        includedToolbar.mContainingBinding = this;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The toolbar is executed on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending toolbar counts as pending here even when this binding's own flags are clear.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 marks a full invalidation, and the toolbar is invalidated as well so both rebind
            // together.
            dirtyFlags = 4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        if (n == 0) {
            return this.onChangeIncludedToolbar((ToolbarLayoutBinding) o, n2);
        }
        return false;
    }

    private boolean onChangeIncludedToolbar(final ToolbarLayoutBinding toolbarLayoutBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(final Object o) {
        return false;
    }

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(8)).setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 4 }, new int[] { R.layout.toolbar_layout });
        (viewsWithIds = new SparseIntArray()).put(R.id.btn_terms_cond, 5);
        TermsPrivacyBinding.viewsWithIds.put(R.id.btn_privacy, 6);
        TermsPrivacyBinding.viewsWithIds.put(R.id.txt_version, 7);
    }
}

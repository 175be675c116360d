/*
 * Binds a screen with a root layout, toolbar, title and description text, plus an included
 * layout_forgot_details held as a PhoneNumberFormBinding. The constructor locates the views once
 * through mapBindings(), using the include and id tables built in the static block. After that,
 * every refresh, pending check and lifecycle owner is passed on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.bridge.ViewCompatUtil;

import com.syleno.mantelematics.R;

public final class ForgotDetailsBinding extends ToolbarLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 8 matches the array size passed to mapBindings() in the public constructor.
        ViewDataBinding.IncludedLayouts multiTaskHolder = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = multiTaskHolder;
        // The include sits inside the view at index 1, and its binding is stored at index 3 of the
        // mapped array, which is why the constructor casts objArr[3].
        multiTaskHolder.setIncludes(1, new String[]{"layout_forgot_details"}, new int[]{3}, new int[]{R.layout.layout_forgot_details});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.scroll_container, 5);
        sparseIntArray.put(R.id.screen_title, 6);
        sparseIntArray.put(R.id.screen_desc, 7);
    }

    public ForgotDetailsBinding(View view) {
        this(null, view, androidx.databinding.ViewDataBinding.mapBindings(view, 8, sIncludes, sViewsWithIds));
    }

    private ForgotDetailsBinding(Object bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[0], (PhoneNumberFormBinding) objArr[3], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[6], (Toolbar) objArr[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        androidx.databinding.ViewDataBinding included = this.navigationBar;
        if (included != null) {
            // Linking the include back to this binding sends its rebind requests through the outer
            // binding.
            included.mContainingBinding = this;
        }
        Object spacer = objArr[2];
        if (spacer != null) {
            ViewCompatUtil.prepareView((View) spacer);
        }
        ((ConstraintLayout) objArr[1]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding() find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // This runs last because invalidateAll() calls into the include, which must already be
        // assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This layout binds no expressions of its own, so the pass only clears the flags and then
        // runs the include's bindings.
        executeBindingsOn(this.navigationBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This marks the binding dirty with a bit distinct from bit 1, which onFieldChange()
            // uses, and then invalidates the include as well.
            this.mDirtyFlags = 2L;
        }
        this.navigationBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        return true;
    }
}

/*
 * Binds a layout whose LinearLayout root holds an included toolbar and a WebView, with no binding
 * expressions of its own. The constructor links the toolbar's binding as a child, clears the
 * root's tag, stores this binding on the view and marks it dirty. Invalidation, execution, pending
 * checks and the lifecycle owner are all forwarded to the toolbar binding, and a toolbar change
 * reported as fieldId 0 sets bit 1 in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import com.syleno.mantelematics.R;

public final class WebViewBinding3 extends WebViewToolbarBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray views;
    public long dirtyFlags = -1L;

    static {
        // toolbar_layout's binding goes to slot 1 and R.id.vWebView to slot 2, so mapBindings
        // needs 3 slots, with the root in slot 0.
        includes.setIncludes(0, new String[] { "toolbar_layout" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout });
        views = new SparseIntArray();
        WebViewBinding3.views.put(R.id.vWebView, 2);
    }

    public WebViewBinding3(final View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, WebViewBinding3.includes, WebViewBinding3.views));
    }

    private WebViewBinding3(final View view, final Object[] bindings) {
        // Slot 1 must hold a ToolbarLayoutBinding and slot 2 a WebView, or the casts fail here.
        super(null, view, (ToolbarLayoutBinding)bindings[1], (WebView)bindings[2]);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Make this binding the parent of the included toolbar binding.
            toolbarBinding.mContainingBinding = this;
        }
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs its bindings, so a change it reports
            // meanwhile leaves a new bit set.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags decide first; the toolbar is asked only when they are 0.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets the value 4. A later toolbar change makes it 5 (4 | 1), and
            // executeBindings brings either value back to 0.
            this.dirtyFlags = 4L;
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
        // Any fieldId other than 0 returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final Object value) {
        // Reports false for every value and stores nothing.
        return false;
    }
}

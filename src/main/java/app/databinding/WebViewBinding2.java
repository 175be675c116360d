/*
 * Binds a layout that holds a web view. The layout has no expressions, so invalidateAll() sets bit
 * 2 and executeBindings() clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding for a layout holding a web view.
 */
public final class WebViewBinding2 extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view takes slot 1; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.vWebView, 1);
    }

    public WebViewBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    private WebViewBinding2(View root, Object[] bindings) {
        // Only the web view is passed to the superclass.
        super(null, root, (WebView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit. Any nonzero value makes hasPendingBindings() return
            // true until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns false, so no variable is accepted.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

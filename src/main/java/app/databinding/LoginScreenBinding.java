/*
 * Builds the binding for the login screen layout. It hands two buttons, the FrameLayout root and a
 * text view from their mapped slots to the TwoButtonBinding constructor. Its dirty bits only track
 * whether the single full refresh has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bridge.ViewCompatUtil;

import com.syleno.mantelematics.R;

/**
 * Binding for the login screen layout with no bound expressions. Nothing is observed, and executeBindings() only
 * clears the dirty bits.
 */
public final class LoginScreenBinding extends TwoButtonBinding {

    /**
     * Ids of views without bound expressions, mapped to slots 2 to 8. Slot 0 is the root, and slot
     * 1 holds the view passed to ViewCompatUtil.bind.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.root_fragment, 2);
        sViewIds.put(R.id.toolbar, 3);
        sViewIds.put(R.id.screen_desc, 4);
        sViewIds.put(R.id.iv_group, 5);
        sViewIds.put(R.id.tv_username, 6);
        sViewIds.put(R.id.btn_login, 7);
        sViewIds.put(R.id.btn_forgot_password, 8);
    }

    public LoginScreenBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewIds));
    }

    private LoginScreenBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatButton) bindings[8], (AppCompatButton) bindings[7], (FrameLayout) bindings[0], (AppCompatTextView) bindings[6]);
        AppCompatButton button1 = (AppCompatButton) bindings[8];
        AppCompatButton button2 = (AppCompatButton) bindings[7];
        AppCompatImageView imageView1 = (AppCompatImageView) bindings[5];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
        FrameLayout layout = (FrameLayout) bindings[0];
        AppCompatTextView view2 = (AppCompatTextView) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[3];
        // Slot 1 may be empty after mapping, so the view in it is bound only when present.
        Object includedView = bindings[1];
        if(includedView != null) {
            ViewCompatUtil.bind((View) includedView);
        }
        // Clears the root's binding tag, then tags the root with this binding so the binding can
        // be found from the view.
        this.contentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Sets bit 1, so hasPendingBindings() reports true until the next executeBindings() clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true for any object without storing it.
     */
    @Override
    public final boolean setVariable(Object object) {
        return true;
    }
}

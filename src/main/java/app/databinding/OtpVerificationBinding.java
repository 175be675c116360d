/*
 * Binds the OTP verification screen, whose app bar includes the toolbar layout as a nested
 * binding. The constructor maps ten view slots with the include table, hands five views and the
 * toolbar binding to ComposeButtonBinding, links the toolbar back to this binding and invalidates
 * both. Dirty state lives in this class's flags and in the toolbar's own, so pending checks,
 * binding passes, invalidation and the lifecycle owner all reach the inner binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

public final class OtpVerificationBinding extends ComposeButtonBinding {



    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // 10 slots: root at 0, the app bar at 1, the included toolbar at 2 and the mapped views at
        // 3 to 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 1 contains one include, toolbar_layout, whose binding goes into slot 2.
        includedLayouts.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
    }



    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.tv_otp_Verification, 3);
        VIEW_ID_MAP.put(R.id.tv_enter_the_OTP, 4);
        VIEW_ID_MAP.put(R.id.txt_opt_number, 5);
        VIEW_ID_MAP.put(R.id.otp_view, 6);
        VIEW_ID_MAP.put(R.id.btn_select_vehicles, 7);
        VIEW_ID_MAP.put(R.id.tv_do_not_receive, 8);
        VIEW_ID_MAP.put(R.id.btn_resend_code, 9);
    }


    public long dirtyFlags = -1L;

    public OtpVerificationBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 10, includedLayouts, VIEW_ID_MAP));
    }

    private OtpVerificationBinding(View view, Object[] bindings) {
        // Slots per VIEW_ID_MAP: 9 resend code, 7 select vehicles button, 6 OTP compose view, 5
        // number text; slot 2 holds the toolbar binding from the include.
        super(null, view,
                (AppCompatTextView) bindings[9],
                (AppCompatButton) bindings[7],
                (ToolbarBinding) bindings[2],
                (ComposeView) bindings[6],
                (AppCompatTextView) bindings[5]);

        // Views without a binding field are still type-checked here.
        AppCompatTextView doNotReceiveText = (AppCompatTextView) bindings[8];
        AppCompatTextView enterOtpText = (AppCompatTextView) bindings[4];
        AppCompatTextView otpVerificationTitle = (AppCompatTextView) bindings[3];

        if (this.innerBinding != null) {
            // Linking the toolbar to its containing binding makes the library route the toolbar's
            // rebind requests through this binding.
            this.innerBinding.mContainingBinding = this;
        }

        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;

        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, outside the
        // lock.
        executeBindingsOn(this.innerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: the constructor's -1 becomes 4 here; a later toolbar change adds bit 1,
            // giving 5, and executeBindings resets it to 0.
            dirtyFlags = 0x4L;
        }
        // The included toolbar is marked as well, before requestRebind() runs.
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the included toolbar; any other ID returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOnInnerToolbar((ToolbarBinding) object, fieldId);

        }

        return false;

    }

    private boolean onChangeOnInnerToolbar(ToolbarBinding OnInnerToolbar, int fieldId) {
        // Only field ID 0 of the toolbar sets bit 1 and reports a change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(Object variable) {
        // Returns false for any argument, unlike the sibling bindings that return true.
        boolean variableSet = false;

        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the toolbar so both bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }
}

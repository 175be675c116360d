/*
 * Binds an OTP entry screen whose views get no bound values. The constructor finds the views and
 * hands the resend button, a ComposeView, the root FrameLayout and two text views to the base
 * class. It also applies ViewCompatUtil.bind to a status bar view when one is found. The dirty-bit
 * cycle still runs, but executeBindings only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.bridge.ViewCompatUtil;

import com.syleno.mantelematics.R;

public final class OtpScreenBinding extends BaseViewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.otp_view, 3);
        viewIdMap.put(R.id.tv_send_otp_label, 4);
        viewIdMap.put(R.id.tv_send_otp_to, 5);
        viewIdMap.put(R.id.tv_error_message, 6);
        viewIdMap.put(R.id.btn_resend, 7);
    }
    public long dirtyFlags = -1;
    
    public OtpScreenBinding(final View container) {
        // 8 slots: ids fill slots 2 to 7, and slots 0 and 1 come from tags.
        this(container, ViewDataBinding.mapBindings(container, 8, null, viewIdMap));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private OtpScreenBinding(final View container, Object[] bindings) {
        super(null, container, (AppCompatButton) bindings[7], (ComposeView) bindings[3], (FrameLayout) bindings[0], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        Toolbar viewToolbar = (Toolbar) bindings[2];
        AppCompatTextView viewTvSendOtpLabel = (AppCompatTextView) bindings[4];
        View viewStatusbar = (View) bindings[1];
        // A null slot means no status bar view was found, so that binding step is skipped.
        if(viewStatusbar != null) {
            ViewCompatUtil.bind(viewStatusbar);
        }
        // Clears the root's placeholder tag before storing this binding under R.id.dataBinding.
        container.setTag(null);
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it keeps hasPendingBindings true until
                // the next pass clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}

/*
 * Binds the sign-in landing layout and its included "or" divider. The constructor maps ten slots,
 * builds the divider's view binding from slot 3 with bindOrDivider, passes the version text, four
 * buttons, the root and the divider to LandingFragmentBinding, then registers itself on the root
 * and invalidates. bindOrDivider runs inside the superclass call, so a divider missing a required
 * child stops construction with an exception. The other overrides only track a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import app.layouts.OrDividerBinding;
import androidx.viewbinding.ViewBindings;
import ct.uicomponents.views.image.CTImageView;

public final class SignInLandingBinding extends LandingFragmentBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slots 1 and 2 have no entry here; the constructor reads them as a LinearLayoutCompat and
        // an optional header image.
        VIEW_ID_MAP.put(R.id.view_or_landing, 3);
        VIEW_ID_MAP.put(R.id.app_version, 4);
        VIEW_ID_MAP.put(R.id.iv_logo, 5);
        VIEW_ID_MAP.put(R.id.btn_sign_in, 6);
        VIEW_ID_MAP.put(R.id.btn_extra_1, 7);
        VIEW_ID_MAP.put(R.id.btn_get_login_details, 8);
        VIEW_ID_MAP.put(R.id.btn_sign_up, 9);
    }

    public long dirtyFlags = -1L;

    public SignInLandingBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 10, null, VIEW_ID_MAP));
    }

    private SignInLandingBinding(View view, Object[] bindings) {
        // Slots: 4 version text, 7 extra button, 8 login details, 6 sign in, 9 sign up, 0 root.
        super(null, view, (AppCompatTextView) bindings[4],
                (AppCompatButton) bindings[7],
                (AppCompatButton) bindings[8],
                (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[9],
                (ConstraintLayout) bindings[0],
                bindOrDivider(bindings[3]));

        AppCompatImageView logoImage = (AppCompatImageView) bindings[5];

        this.rootLayout.setTag(null);

        Object headerImage = bindings[2];
        // Slot 2 may be empty; the cast runs only when a view is there, to check that it is a
        // CTImageView.
        if (headerImage != null) {
            CTImageView headerImageView = (CTImageView) (View) headerImage;
        }
        ((LinearLayoutCompat) bindings[1]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included "or" divider; throws when one of its required children is missing.
    private static OrDividerBinding bindOrDivider(Object divider) {
        // A missing divider gives a null divider binding rather than an error.
        if (divider == null) {
            return null;
        }
        View dividerView = (View) divider;
        // missingId always names the child being looked up, so when a lookup fails it holds that
        // child's ID; e.g. end_line found but start_line absent leaves it at start_line.
        int missingId = R.id.end_line;
        View endLine = ViewBindings.findChildViewById(dividerView, R.id.end_line);
        if (endLine != null) {
            missingId = R.id.start_line;
            View startLine = ViewBindings.findChildViewById(dividerView, R.id.start_line);
            if (startLine != null) {
                missingId = R.id.tv_or;
                AppCompatTextView orText = (AppCompatTextView) ViewBindings.findChildViewById(dividerView, R.id.tv_or);
                if (orText != null) {
                    // Throws ClassCastException if the divider root is not a ConstraintLayout.
                    ConstraintLayout dividerLayout = (ConstraintLayout) dividerView;
                    return new OrDividerBinding(dividerLayout, endLine, startLine, orText, dividerLayout);
                }
            }
        }
        // The message carries the resource name of the first missing child, in check order
        // end_line, start_line, tv_or.
        String resourceName = dividerView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public final boolean setVariable(Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

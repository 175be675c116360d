/*
 * Binds the change-password layout, which has three password fields, three toggle images and a
 * submit button. The public constructor maps the view ids into an eight-slot array and passes
 * those seven widgets to AuthFormBinding. No variable is bound, so dirtyFlags is the only state.
 * invalidateAll() sets it to 1 and asks for a rebind, and executeBindings() only clears it, which
 * makes hasPendingBindings() false again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangePasswordBinding2 extends AuthFormBinding {
    /**
     * Slots 1 to 7 hold the form widgets. The size 8 passed to ViewDataBinding.mapBindings leaves slot 0 for the root
     * ConstraintLayout.
     */
    public static final SparseIntArray passwordIds = new SparseIntArray();
    /**
     * Starts as all ones. The constructor's invalidateAll() call overwrites it with 1, so the
     * first rebind has exactly one bit to clear.
     */
    public long dirtyFlags = -1L;

    static {
        passwordIds.put(R.id.currentPassword, 1);
        passwordIds.put(R.id.ivCurrentPasswordToggle, 2);
        passwordIds.put(R.id.newPassword, 3);
        passwordIds.put(R.id.ivNewPasswordToggle, 4);
        passwordIds.put(R.id.repeatNewPassword, 5);
        passwordIds.put(R.id.ivRepeatPasswordToggle, 6);
        passwordIds.put(R.id.changePassword, 7);
    }

    public ChangePasswordBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, null, passwordIds));
    }

    /**
     * Each slot is cast to the widget type its layout view must have. If a slot and the layout
     * disagree, the cast throws ClassCastException while the binding is being built.
     */
    private ChangePasswordBinding2(View view, Object[] bindings) {
        super(
                null,
                view,
                (AppCompatButton) bindings[7],
                (TextInputEditText) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root view ties this object to that
        // view for the data binding library.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * There is no data to push to views, so a pass only resets the flags. It takes the same lock
     * as hasPendingBindings() and invalidateAll(), so those calls see a consistent value.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Only bit 1 exists for this layout. hasPendingBindings() stays true until executeBindings() clears it.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Nothing is observed here, so a field change never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Returns true for any variable but stores none of them.
     */
    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }
}

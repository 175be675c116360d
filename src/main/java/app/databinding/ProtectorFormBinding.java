/*
 * Binds a form for protector details: first name, last name and mobile inputs with a send button.
 * It maps ten slots by id and hands the three TextInputEditText fields and the button to
 * TextFieldsBinding. It casts the text labels and TextInputLayout wrappers only to check their
 * types. No data is bound, so the rebind cycle sets and clears dirtyFlags without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProtectorFormBinding extends TextFieldsBinding {
    /**
     * Slots 1 to 9 follow the form from the heading to the send button, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.protector, 1);
        viewIdMap.put(R.id.msgProtectDetails, 2);
        viewIdMap.put(R.id.inputLayoutFirstName, 3);
        viewIdMap.put(R.id.firstName, 4);
        viewIdMap.put(R.id.inputLayoutLastName, 5);
        viewIdMap.put(R.id.lastName, 6);
        viewIdMap.put(R.id.inputLayoutMobile, 7);
        viewIdMap.put(R.id.mobile, 8);
        viewIdMap.put(R.id.send, 9);
    }

    public ProtectorFormBinding(View root) {
        this(root, mapBindings(root, 10, null, viewIdMap));
    }

    private ProtectorFormBinding(View root, Object[] bindings) {
        // The edit texts in slots 4, 6 and 8 and the button in slot 9 go up in the order first
        // name, last name, mobile, send.
        super(
                null,
                root,
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[8],
                (AppCompatButton) bindings[9]);

        // Type checks for views that this binding does not keep
        TextInputLayout firstNameLayout = (TextInputLayout) bindings[3];
        // Any of these views having another type makes construction fail with ClassCastException.
        TextInputLayout lastNameLayout = (TextInputLayout) bindings[5];
        TextInputLayout mobileLayout = (TextInputLayout) bindings[7];
        AppCompatTextView protectDetailsMessage = (AppCompatTextView) bindings[2];
        AppCompatTextView protectorText = (AppCompatTextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets dirtyFlags to 1 and calls requestRebind(); executeBindings() later only clears the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), since invalidateAll()
            // leaves dirtyFlags at 1.
            return dirtyFlags != 0L;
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object object) {
        // Accepts and ignores any variable, and reports true.
        return true;
    }
}

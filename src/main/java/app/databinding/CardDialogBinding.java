/*
 * Binds a card dialog layout with no bound expressions. The constructor maps five views by id,
 * passes only the root to the parent, tags the root with this binding and marks it dirty.
 * executeBindings() then only clears the flag, under the same lock that hasPendingBindings()
 * reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.syleno.mantelematics.R;

public final class CardDialogBinding extends PlaceholderBinding {

    /**
     * Id-to-slot map for mapBindings(): slots 1 to 4 hold the close view, card number text,
     * description text and default button, while slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reads as pending even before the constructor's invalidateAll()
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.img_close, 1);
        viewIds.put(R.id.textViewShellCardNum, 2);
        viewIds.put(R.id.textViewDescription, 3);
        viewIds.put(R.id.btn_default, 4);
    }

    public CardDialogBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 5,
                null,
                viewIds));
    }

    private CardDialogBinding(View rootView, Object[] bindings) {
        super(null, rootView);
        // These casts run once at construction, so a layout that gives one of these ids another
        // view type fails here with ClassCastException.
        AppCompatButton defaultButton = (AppCompatButton) bindings[4];
        AppCompatTextView imgClose = (AppCompatTextView) bindings[1];
        AppCompatTextView descriptionText = (AppCompatTextView) bindings[3];
        AppCompatTextView cardNumberText = (AppCompatTextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The dataBinding tag on the root points back to this object.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit so hasPendingBindings() reports work until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and returns true, as there is nothing to hold.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

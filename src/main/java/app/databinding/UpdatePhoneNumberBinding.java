/*
 * Binds a phone number edit layout to a view model, keeping the text input in step with the view
 * model's phone LiveData. The constructor maps four views, clears the tags of the root and the
 * input, and calls invalidateAll(). Each executeBindings() pass re-registers that LiveData under
 * field id 0 and writes its current value to the input. When the LiveData changes, onFieldChange()
 * sets bit 1 so the next pass runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.BindingAdapters;

import com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Flag bits are 1 when the phone number data changes and 4 for a full rebind from invalidateAll(). executeBindings() tests
 * both with mask 7.
 */
public final class UpdatePhoneNumberBinding extends ContactWithPhoneNumberBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_update_phone_number, 2);
        viewsWithIds.put(R.id.vSave, 3);
    }

    public UpdatePhoneNumberBinding(View view) {
        // The 4 slots are the root at 0, the input at 1, the label at 2 and the save button at 3;
        // only the label and the button are mapped by id.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, null, viewsWithIds));
    }

    private UpdatePhoneNumberBinding(View view, Object[] views) {
        super(null, view, (ConstraintLayout) views[0], (TextInputEditText) views[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        AppCompatTextView updatePhoneLabel = (AppCompatTextView) views[2];
        TextInputEditText textInputEditText = (TextInputEditText) views[1];
        AppCompatButton saveButton = (AppCompatButton) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        this.phoneInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        String str;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock keeps any change that arrives after the read for the next
            // pass.
            this.dirtyFlags = 0L;
        }
        ContactWithPhoneNumberViewModel contactWithPhoneNumberViewModel = this.viewModel;
        if ((flags & 7) != 0) {
            // With no view model the LiveData is null, so the registration is given null and the
            // input is set to null text.
            androidx.lifecycle.MutableLiveData phoneNumberData = contactWithPhoneNumberViewModel != null ? contactWithPhoneNumberViewModel.getPhoneInput() : null;
            // Field id 0 must match the id onFieldChange() checks, or value changes will not set
            // bit 1.
            updateLiveDataRegistration(0, phoneNumberData);
            if (phoneNumberData != null) {
                str = (String) phoneNumberData.getValue();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        // For example, flags 1 after a value change gives 1 & 7 = 1, so the new value is written,
        // while flags 0 skips the write.
        if ((flags & 7) != 0) {
            BindingAdapters.setText(this.phoneInput, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final boolean setVariable(Object obj) {
        return false;
    }
}

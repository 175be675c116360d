/*
 * TextWatcher for the reset password form. After every edit it reads the name and email fields
 * from the fragment's binding and passes both to the view model's onInputChanged. Both kinds run
 * the same code, so either field can use either kind.
 */
package app.parcel;

import android.text.Editable;
import android.text.TextWatcher;

import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordFragment;
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel;

import app.databinding.InputFormBinding;

public final class ResetPasswordTextWatcher implements TextWatcher {
    public final int kind;
    public final ResetPasswordFragment fragment;

    public ResetPasswordTextWatcher(ResetPasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Left empty on purpose of the interface contract: the watcher reacts only once an edit is
     * finished, in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int kind = this.kind;
        ResetPasswordFragment fragment = this.fragment;
        // The two branches are identical, so kind has no effect on the result.
        switch (kind) {
            case 0: {
                ResetPasswordViewModel viewModel = fragment.getViewModel();
                InputFormBinding binding = fragment.binding;
                // A null binding never reaches the view model: Intrinsics.throwUninitializedPropertyAccessException is called with "binding",
                // then throw null raises a NullPointerException.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null getText into the four-letter string "null" instead
                // of throwing, so the view model always receives two non-null strings.
                String name = String.valueOf(binding.nameInput.getText());
                // The binding field is read a second time before the email input is used, so each
                // field read gets the same null check.
                InputFormBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both fields are read at the moment of the edit, so the view model always sees
                // the current pair even though only one field changed.
                viewModel.onInputChanged(name, String.valueOf(binding1.emailInput.getText()));
                return;
            }
            default: {
                ResetPasswordViewModel viewModel = fragment.getViewModel();
                InputFormBinding binding = fragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String name = String.valueOf(binding.nameInput.getText());
                InputFormBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewModel.onInputChanged(name, String.valueOf(binding1.emailInput.getText()));
                return;
            }
        }
    }
}

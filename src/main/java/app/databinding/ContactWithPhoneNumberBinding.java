/*
 * Abstract binding exposing a root ConstraintLayout and a TextInputEditText for the phone input,
 * plus a view model field that starts null; the 1 passed to the base reserves one observed-field
 * slot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ContactWithPhoneNumberBinding extends ViewDataBinding {

    public final TextInputEditText phoneInput;

    public final ConstraintLayout rootLayout;
    public ContactWithPhoneNumberViewModel viewModel;

    public ContactWithPhoneNumberBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, TextInputEditText textInputEditText) {
        super(1, _root, _bindingComponent);
        this.rootLayout = constraintLayout;
        this.phoneInput = textInputEditText;
    }
}
